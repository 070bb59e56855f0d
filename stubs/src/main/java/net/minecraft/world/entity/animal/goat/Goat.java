// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Goat extends Mob {
    public Goat(EntityType<? extends Goat> type, Level level) {
        super(type, level);
    }
}
