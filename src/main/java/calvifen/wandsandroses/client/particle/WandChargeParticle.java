/*
 * Client particle for a wand's charge core: a collision-free sprite whose scale comes from the
 * first speed argument and whose tint comes from the provider. The constructor never assigns a
 * velocity, so the core stays at its spawn point, as ClientVisualsTest checks. All five providers
 * share one private base that stores the sprite set and tint. On each createParticle call that
 * base passes xSpeed as the size and drops ySpeed and zSpeed.
 */
package calvifen.wandsandroses.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Charge core held in front of the player. It stays where it spawns and lives only a tick or two,
 * since ChargedWandChargeVisuals spawns a new one every tick. The size arrives as the xSpeed
 * argument, and the providers differ only by colour.
 */
public class WandChargeParticle extends TextureSheetParticle {
    WandChargeParticle(ClientLevel level, double x, double y, double z, float size, SpriteSet sprites,
                       float red, float green, float blue) {
        super(level, x, y, z);
        hasPhysics = false;
        // Scale is linear in the passed size, so a size of 2.5 gives a quadSize of 0.25, and a
        // size of 0 gives a quad with no area.
        quadSize = 0.1F * size;
        // With a lifetime of 1, the first tick ages the core to 1 and the second removes it. A
        // visible core therefore has to be respawned every tick.
        setLifetime(1);
        setColor(red, green, blue);
        pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    private abstract static class ColoredProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        private final float red;
        private final float green;
        private final float blue;

        ColoredProvider(SpriteSet sprites, float red, float green, float blue) {
            this.sprites = sprites;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            // Here xSpeed carries the size rather than a velocity, narrowed to float. ySpeed and
            // zSpeed are unused.
            return new WandChargeParticle(level, x, y, z, (float) xSpeed, sprites, red, green, blue);
        }
    }

    public static class ScorchingProvider extends ColoredProvider {
        public ScorchingProvider(SpriteSet sprites) {
            super(sprites, 1.0F, 0.5F, 0.12F);
        }
    }

    /**
     * The full variant raises green from 0.5 to 0.8 and blue from 0.12 to 0.35 against
     * ScorchingProvider, giving a paler core.
     */
    public static class ScorchingFullProvider extends ColoredProvider {
        public ScorchingFullProvider(SpriteSet sprites) {
            super(sprites, 1.0F, 0.8F, 0.35F);
        }
    }

    public static class FreezingProvider extends ColoredProvider {
        public FreezingProvider(SpriteSet sprites) {
            super(sprites, 0.45F, 0.78F, 1.0F);
        }
    }

    /**
     * As with scorching, the full variant raises red and green (0.45 to 0.8, 0.78 to 0.96) against
     * FreezingProvider, with blue at 1.
     */
    public static class FreezingFullProvider extends ColoredProvider {
        public FreezingFullProvider(SpriteSet sprites) {
            super(sprites, 0.8F, 0.96F, 1.0F);
        }
    }

    public static class JinxProvider extends ColoredProvider {
        public JinxProvider(SpriteSet sprites) {
            super(sprites, 0.62F, 0.3F, 0.9F);
        }
    }
}
