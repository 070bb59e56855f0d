// Stand-in for the host (Minecraft 1.21 / Forge 51): a plain replacement, not the game's code; see README.md.
package net.minecraft.world.entity.ai.memory;

public final class MemoryModuleType<U> {
    public static final MemoryModuleType<Integer> RAM_COOLDOWN_TICKS = new MemoryModuleType<>();
}
