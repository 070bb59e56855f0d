// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
