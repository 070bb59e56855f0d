// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity.ai.memory;

public final class MemoryModuleType<U> {
    public static final MemoryModuleType<Integer> RAM_COOLDOWN_TICKS = new MemoryModuleType<>();
}
