/*
 * Spawns three zombies with the mod's zombie poison at amplifiers 0, 1 and 5, then checks their
 * health after 25 and 26 ticks. The first zombie reads 19 and then 18, which suggests each zombie
 * starts at 20 and takes one point per hit, with hits 25 ticks apart at amplifier 0. Higher
 * amplifiers shorten the gap: amplifier 5 takes 10 points over an effect only 10 ticks long.
 */
package calvifen.wandsandroses;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

class ZombiePoisonTest {
    @Test
    void zombiePoisonHarmsTheUndeadEvery25TicksHalvedPerAmplifier() {
        Mob zombie = poisoned(0, 50);
        Mob amplifier1 = poisoned(1, 24);
        Mob amplifier5 = poisoned(5, 10);
        TestHost.tick(25);
        assertEquals(19, zombie.getHealth());
        TestHost.tick(1);
        assertEquals(18, zombie.getHealth());
        assertEquals(18, amplifier1.getHealth());
        assertEquals(10, amplifier5.getHealth());
    }

    private static Mob poisoned(int amplifier, int duration) {
        // The spawn x values are 700, 710 and 750, which keep the three zombies apart.
        Mob zombie = TestHost.spawn(TestHost.ZOMBIE, 700 + amplifier * 10, 0, 0);
        zombie.addEffect(new MobEffectInstance(WandsAndRoses.ZOMBIE_POISONED.getHolder().orElseThrow(), duration, amplifier));
        return zombie;
    }
}
