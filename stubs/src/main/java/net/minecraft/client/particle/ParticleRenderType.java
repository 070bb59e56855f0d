// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.client.particle;

public enum ParticleRenderType {
    PARTICLE_SHEET_TRANSLUCENT
}
