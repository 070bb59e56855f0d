/*
 * Turns the base wand into a charge-and-release weapon. Holding fires nothing: onUseTick only
 * draws charge particles for scorching, freezing and jinx wands, and it forces a release at 160
 * ticks. releaseUsing chooses a tap, charged or full shot from how long use was held. A wand whose
 * singleStageChargeTicks equals 40 is two-stage: charged from 10 ticks and full from 40. Any other
 * value gives one stage at that tick count and never a full shot. createKind maps the base kind to
 * its charged variants, and playShotSound varies by base kind.
 */
package calvifen.wandsandroses.item;

import calvifen.wandsandroses.particle.ModParticles;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ChargedWandItem extends BaseWandItem {
    private static final int CHARGED_RELEASE_TICKS = 10;
    private static final int FULL_CHARGE_TICKS = 40;
    private static final int AUTO_RELEASE_TICKS = 160;
    /**
     * A charged shot spends up to this many shots at once.
     */
    private static final int CHARGED_SHOT_AMMO_COST = 4;

    private final float chargedDamage;
    private final float fullDamage;
    private final int singleStageChargeTicks;

    public ChargedWandItem(Properties properties, MagicThistleKind kind, int maxShots, float chargedDamage, float fullDamage) {
        // Passing FULL_CHARGE_TICKS as singleStageChargeTicks is what selects two-stage behavior
        // in releaseUsing.
        this(properties, kind, maxShots, chargedDamage, fullDamage, FULL_CHARGE_TICKS);
    }

    public ChargedWandItem(Properties properties, MagicThistleKind kind, int maxShots, float chargedDamage, float fullDamage, int singleStageChargeTicks) {
        super(properties, kind, maxShots);
        this.chargedDamage = chargedDamage;
        this.fullDamage = fullDamage;
        this.singleStageChargeTicks = singleStageChargeTicks;
    }

    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int ticksRemaining) {
        if (!(livingEntity instanceof Player player) || WandDurability.isUnusable(stack)) {
            livingEntity.stopUsingItem();
            return;
        }

        int ticksUsing = player.getTicksUsingItem();
        switch (getBaseKind()) {
            case SCORCHING -> ChargedWandChargeVisuals.spawnTwoStage(level, player, ticksUsing, CHARGED_RELEASE_TICKS, FULL_CHARGE_TICKS, ModParticles.SCORCHING_CHARGE_GLOW.get(), ModParticles.SCORCHING_FULL_CHARGE_CORE.get());
            case FREEZING -> ChargedWandChargeVisuals.spawnTwoStage(level, player, ticksUsing, CHARGED_RELEASE_TICKS, FULL_CHARGE_TICKS, ModParticles.FREEZING_CHARGE_GLOW.get(), ModParticles.FREEZING_FULL_CHARGE_CORE.get());
            case JINX -> ChargedWandChargeVisuals.spawnSingleStageJinx(level, player, ticksUsing, singleStageChargeTicks);
            default -> {
            }
        }

        // releaseUsingItem leads to releaseUsing, so a hold that reaches 160 ticks fires its shot
        // without the player letting go.
        if (ticksUsing >= AUTO_RELEASE_TICKS) {
            player.releaseUsingItem();
        }
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {
        // An unusable stack releases with no shot and no ammo spent.
        if (!(livingEntity instanceof Player player) || WandDurability.isUnusable(stack)) {
            return;
        }

        // Elapsed hold time. For example, 72000 − 71975 = 25 ticks held.
        int ticksUsing = this.getUseDuration(stack, livingEntity) - timeCharged;
        // For a scorching wand held 25 ticks, the threshold is 10, so the shot is charged, and
        // because 25 < 40 it uses chargedDamage 12. A jinx wand with 30 needs 30 ticks.
        int chargedThreshold = singleStageChargeTicks == FULL_CHARGE_TICKS ? CHARGED_RELEASE_TICKS : singleStageChargeTicks;
        boolean charged = ticksUsing >= chargedThreshold;
        if (!charged) {
            // A short tap acts like one base-wand shot: the uncharged kind, 4 damage and 1 ammo.
            fireShot(level, player, stack, this.createKind(false, false), 4.0F, 1);
            return;
        }

        boolean full = singleStageChargeTicks == FULL_CHARGE_TICKS && ticksUsing >= FULL_CHARGE_TICKS;
        // The cost is clamped to the shots left but is at least 1: 10 left costs 4, 2 left costs
        // 2. Either way the shot empties the wand or leaves it above zero.
        int availableCost = Math.max(1, Math.min(CHARGED_SHOT_AMMO_COST, this.getShotsLeft(stack)));
        fireShot(level, player, stack, this.createKind(true, full), full ? this.fullDamage : this.chargedDamage, availableCost);
    }

    @Override
    protected MagicThistleKind createKind(boolean charged, boolean fullCharge) {
        // The base createKind ignores its flags and returns the wand's own kind, which is then
        // mapped to a charged or full variant.
        return switch (super.createKind(false, false)) {
            case SCORCHING -> fullCharge ? MagicThistleKind.SCORCHING_FULL : charged ? MagicThistleKind.SCORCHING_CHARGED : MagicThistleKind.SCORCHING;
            case FREEZING -> fullCharge ? MagicThistleKind.FREEZING_FULL : charged ? MagicThistleKind.FREEZING_CHARGED : MagicThistleKind.FREEZING;
            case JINX -> charged ? MagicThistleKind.JINX_CHARGED : MagicThistleKind.JINX;
            // Kinds without charged variants pass through unchanged.
            default -> super.createKind(false, false);
        };
    }

    @Override
    protected void playShotSound(Level level, Player player) {
        if (this.getBaseKind() == MagicThistleKind.SCORCHING) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 0.65F, 1.15F);
        } else if (this.getBaseKind() == MagicThistleKind.FREEZING) {
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.45F, 1.25F);
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TRIDENT_THROW, SoundSource.PLAYERS, 0.14F, 1.95F);
        } else {
            super.playShotSound(level, player);
        }
    }
}
