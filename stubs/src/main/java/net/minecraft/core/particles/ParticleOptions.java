// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
