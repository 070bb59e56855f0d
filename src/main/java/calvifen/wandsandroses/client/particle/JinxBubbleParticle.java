/*
 * Client particle for a purple bubble that never moves downward, keeps the horizontal speed it was
 * given and ignores block collision. The nested Provider holds the sprite set the particle engine
 * gives it. Each createParticle call builds one bubble from that set, passing the spawn position
 * and the three speeds straight through.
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
 * Purple bubble that rises slowly from a jinxed entity, whatever the vertical speed it was given.
 */
public class JinxBubbleParticle extends TextureSheetParticle {
    JinxBubbleParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
                       SpriteSet sprites) {
        super(level, x, y, z);
        xd = xSpeed;
        // The absolute value plus 0.02 keeps yd at 0.02 or more. A ySpeed of -0.05 becomes 0.07,
        // so a downward request still rises.
        yd = 0.02 + Math.abs(ySpeed);
        zd = zSpeed;
        // Without collision the bubble passes through any block it rises into.
        hasPhysics = false;
        // nextInt(10) yields 0 to 9, so each bubble lives 20 to 29 ticks.
        setLifetime(20 + random.nextInt(10));
        setColor(0.7F, 0.35F, 0.95F);
        pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            return new JinxBubbleParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
