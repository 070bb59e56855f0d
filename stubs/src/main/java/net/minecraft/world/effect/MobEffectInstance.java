// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** Counts one tick down; returns whether time is left. */
    public boolean tick(net.minecraft.world.entity.LivingEntity entity) {
        // A duration of -1 counts as ended here; in the game it means infinite and never counts
        // down.
        if (duration > 0) {
            if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier)) {
                // The result is ignored; the game removes the effect when this returns false.
                effect.value().applyEffectTick(entity, amplifier);
            }
            duration--;
        }
        return duration > 0;
    }
}
