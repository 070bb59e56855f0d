package calvifen.wandsandroses.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Poison for mobs that vanilla poison skips, such as the undead. It deals magic damage on the same
 * schedule as poison and, unlike poison, can kill.
 */
public class ZombiePoisonedEffect extends MobEffect {
    public ZombiePoisonedEffect() {
        super(MobEffectCategory.HARMFUL, 0x5E8C31);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Every 25 ticks at amplifier 0, halving per level, e.g. every 12 ticks at amplifier 1.
        int interval = 25 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        livingEntity.hurt(livingEntity.damageSources().magic(), 1.0F);
        return true;
    }
}
