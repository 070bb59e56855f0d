// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /** How often each stat was awarded. */
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    /**
     * Counted in a public map here; Minecraft's base Player records nothing itself.
     */
    public void awardStat(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
