// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
