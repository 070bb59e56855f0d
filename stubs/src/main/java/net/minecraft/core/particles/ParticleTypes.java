// Stand-in for the host (Minecraft 1.21 / Forge 51): a plain replacement, not the game's code; see README.md.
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
