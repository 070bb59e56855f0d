// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world;

public enum InteractionResult {
    CONSUME,
    PASS,
    FAIL
}
