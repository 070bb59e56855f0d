// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** An effect type; an entity calls applyEffectTick on the ticks that shouldApplyEffectTickThisTick picks. */
public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        return true;
    }
}
