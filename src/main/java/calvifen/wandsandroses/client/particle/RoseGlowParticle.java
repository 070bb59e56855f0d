/*
 * Client particle used for the glows of the several thistle kinds: one particle class plus a
 * family of providers, each fixing an RGB tint and forwarding position and speed unchanged. The
 * particle engine calls a provider's createParticle, which builds a RoseGlowParticle with that
 * tint. On each tick the base class ages and moves the particle, then the override lowers alpha
 * from age over lifetime so the glow fades linearly. All shown tints come from ColoredProvider, so
 * a new colour needs only a subclass with three components.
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
 * Small tinted glow that drifts with the speed it was given and fades out over its short life.
 * The providers differ only by colour.
 */
public class RoseGlowParticle extends TextureSheetParticle {
    RoseGlowParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                     SpriteSet sprites, float red, float green, float blue) {
        super(level, x, y, z);
        xd = xSpeed;
        yd = ySpeed;
        zd = zSpeed;
        hasPhysics = false;
        // nextInt(8) yields 0 to 7, so each glow lives 10 to 17 ticks.
        setLifetime(10 + random.nextInt(8));
        setColor(red, green, blue);
        pickSprite(sprites);
    }

    @Override
    public void tick() {
        // The base tick runs first, so the alpha below uses the age this tick has just reached.
        super.tick();
        // With lifetime 10, age 4 gives alpha 0.6. The float cast matters: integer division would
        // give 0 below lifetime and leave alpha at 1. The max clamps an age past lifetime to 0
        // rather than a negative alpha.
        setAlpha(Math.max(0.0F, 1.0F - (float) age / lifetime));
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    /**
     * Shared provider base that stores the sprite set and a fixed tint, so each public subclass
     * only supplies three colour components. It is private and abstract, so code outside this
     * class reaches it only through those subclasses.
     */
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
            return new RoseGlowParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites, red, green, blue);
        }
    }

    public static class Provider extends ColoredProvider {
        public Provider(SpriteSet sprites) {
            super(sprites, 1.0F, 0.35F, 0.55F);
        }
    }

    public static class ToxicProvider extends ColoredProvider {
        public ToxicProvider(SpriteSet sprites) {
            super(sprites, 0.45F, 0.9F, 0.25F);
        }
    }

    public static class ScorchingProvider extends ColoredProvider {
        public ScorchingProvider(SpriteSet sprites) {
            super(sprites, 1.0F, 0.55F, 0.15F);
        }
    }

    /**
     * Compared with ScorchingProvider, green drops from 0.55 to 0.4 and blue from 0.15 to 0.08
     * while red stays at 1, giving a deeper tint.
     */
    public static class ChargedScorchingProvider extends ColoredProvider {
        public ChargedScorchingProvider(SpriteSet sprites) {
            super(sprites, 1.0F, 0.4F, 0.08F);
        }
    }

    /**
     * Here green and blue rise instead, to 0.78 and 0.3, so the full-charge glow is paler than the
     * plain scorching one.
     */
    public static class FullChargeScorchingProvider extends ColoredProvider {
        public FullChargeScorchingProvider(SpriteSet sprites) {
            super(sprites, 1.0F, 0.78F, 0.3F);
        }
    }

    public static class FreezingProvider extends ColoredProvider {
        public FreezingProvider(SpriteSet sprites) {
            super(sprites, 0.55F, 0.85F, 1.0F);
        }
    }

    /**
     * This follows the scorching pattern with blue held at 1: red and green drop for the charged
     * tint and rise for the full-charge tint below.
     */
    public static class ChargedFreezingProvider extends ColoredProvider {
        public ChargedFreezingProvider(SpriteSet sprites) {
            super(sprites, 0.4F, 0.7F, 1.0F);
        }
    }

    public static class FullChargeFreezingProvider extends ColoredProvider {
        public FullChargeFreezingProvider(SpriteSet sprites) {
            super(sprites, 0.75F, 0.95F, 1.0F);
        }
    }

    /**
     * These are the same components as WandChargeParticle.JinxProvider, so the jinx glow matches
     * the jinx charge core.
     */
    public static class JinxProvider extends ColoredProvider {
        public JinxProvider(SpriteSet sprites) {
            super(sprites, 0.62F, 0.3F, 0.9F);
        }
    }

    /**
     * All three components are 0.9 or above, so this sprite is barely tinted.
     */
    public static class JinxWhiteProvider extends ColoredProvider {
        public JinxWhiteProvider(SpriteSet sprites) {
            super(sprites, 0.95F, 0.9F, 1.0F);
        }
    }
}
