/*
 * Draws client-side charge particles just in front of a charging player's eyes. Both public
 * methods return at once on the server or before the first use tick. Each turns the hold time into
 * a ratio that sizes one eased core particle through spawnCore, and once its threshold is reached
 * adds particles circling the same point through spawnOrbit.
 */
package calvifen.wandsandroses.item;

import calvifen.wandsandroses.particle.ModParticles;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

final class ChargedWandChargeVisuals {
    private ChargedWandChargeVisuals() {
    }

    static void spawnTwoStage(Level level, Player player, int ticksUsing, int chargedTicks, int fullChargeTicks, SimpleParticleType chargedParticle, SimpleParticleType fullChargeParticle) {
        if (!level.isClientSide() || ticksUsing <= 0) {
            return;
        }

        boolean fullCharge = ticksUsing >= fullChargeTicks;
        // The ratio is measured against the current stage. With thresholds of 10 and 40: tick 5
        // gives 0.5, tick 20 is not yet full so min(1, 20/10) = 1, and from tick 40 the full
        // particle is used with ratio 1.
        float chargeRatio = Math.min(1.0F, ticksUsing / (float) (fullCharge ? fullChargeTicks : chargedTicks));
        spawnCore(level, player, fullCharge ? fullChargeParticle : chargedParticle, chargeRatio, fullCharge ? 2.6F : 1.9F);

        if (fullCharge) {
            spawnOrbit(level, player, chargedParticle, ticksUsing, 1);
        }
    }

    static void spawnSingleStageJinx(Level level, Player player, int ticksUsing, int chargedTicks) {
        if (!level.isClientSide() || ticksUsing <= 0) {
            return;
        }

        float chargeRatio = Math.min(1.0F, ticksUsing / (float) chargedTicks);
        spawnCore(level, player, ModParticles.JINX_CHARGE_GLOW.get(), chargeRatio, ticksUsing >= chargedTicks ? 2.4F : 1.8F);

        if (ticksUsing >= chargedTicks) {
            spawnOrbit(level, player, ModParticles.JINX_WHITE_GLOW.get(), ticksUsing, 6);
        }
    }

    private static void spawnCore(Level level, Player player, SimpleParticleType particle, float chargeRatio, float maxSize) {
        Vec3 center = chargePoint(player);
        // Smoothstep easing: a ratio of 0.5 stays 0.5 and 0.25 becomes 0.15625, so the core grows
        // from 0.35 up to 0.35 + maxSize.
        float eased = chargeRatio * chargeRatio * (3.0F - 2.0F * chargeRatio);
        float size = 0.35F + eased * maxSize;
        level.addParticle(particle, center.x, center.y, center.z, size, 0.0, 0.0);
    }

    private static void spawnOrbit(Level level, Player player, SimpleParticleType particle, int ticksUsing, int count) {
        Vec3 look = player.getLookAngle().normalize();
        // Builds two axes at right angles to the look direction. When looking straight up or down
        // the cross product with vertical is near zero, so the x axis is used instead.
        Vec3 right = look.cross(new Vec3(0.0, 1.0, 0.0));
        if (right.lengthSqr() < 0.001) {
            right = look.cross(new Vec3(1.0, 0.0, 0.0));
        }

        right = right.normalize();
        Vec3 up = look.cross(right).normalize();
        // The ring turns 0.55 radians per tick; count particles sit 2π/count apart on a circle of
        // radius 0.22 around the charge point.
        double spin = ticksUsing * 0.55;
        double radius = 0.22;

        for (int i = 0; i < count; i++) {
            double angle = spin + (Math.PI * 2.0 * i / count);
            Vec3 point = chargePoint(player)
                    .add(right.scale(Math.cos(angle) * radius))
                    .add(up.scale(Math.sin(angle) * radius));
            level.addParticle(particle, point.x, point.y, point.z, 0.45, 0.0, 0.0);
        }
    }

    private static Vec3 chargePoint(Player player) {
        // A point 1.05 blocks ahead of the eyes along the look direction and slightly lowered,
        // shared by the core and the orbit.
        return player.getEyePosition()
                .add(player.getLookAngle().scale(1.05))
                .add(0.0, -0.06, 0.0);
    }
}
