// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

/** A mob with a no-AI flag and a brain; the stand-in runs no AI. */
public abstract class Mob extends LivingEntity {
    private final Brain brain = new Brain();
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public boolean isNoAi() {
        return noAi;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    public Brain getBrain() {
        return brain;
    }
}
