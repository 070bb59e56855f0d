// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** An effect type; an entity calls applyEffectTick on the ticks that shouldApplyEffectTickThisTick picks. */
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        return true;
    }
}
