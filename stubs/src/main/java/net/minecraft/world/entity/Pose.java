// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
