// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType POOF = new SimpleParticleType(false);

    static {
        BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace("poof"), POOF);
    }

    private ParticleTypes() {
    }
}
