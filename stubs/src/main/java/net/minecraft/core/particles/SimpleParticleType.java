// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core.particles;

/** A particle type that carries no options, so it is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    @Override
    public SimpleParticleType getType() {
        return this;
    }
}
