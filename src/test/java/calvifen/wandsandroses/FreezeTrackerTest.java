/*
 * Drives FreezeTracker on a pig placed at x 200000. After each added stack it checks frozen ticks
 * and the slowness amplifier. It then checks that stacks expire 120 ticks after the last one was
 * added.
 */
package calvifen.wandsandroses;

import static calvifen.wandsandroses.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.entity.FreezeTracker;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;

class FreezeTrackerTest {
    @Test
    void stacksRaiseTicksFrozenFreezeAtTenDeepFreezeAtFifteenAndExpireAfter120Ticks() {
        Mob pig = spawn(PIG, 200_000, 0, 0);
        for (int stacks = 1; stacks <= 15; stacks++) {
            FreezeTracker.addNormalFreezeStack(pig);
            // Below ten stacks each stack adds 14 frozen ticks, so nine give 126; from ten on the
            // value holds at 280. Slowness is absent below ten stacks, has amplifier 3 from ten to
            // fourteen, and amplifier 10 at fifteen.
            assertEquals(stacks < 10 ? 14 * stacks : 280, pig.getTicksFrozen());
            assertEquals(stacks < 10 ? -1 : stacks < 15 ? 3 : 10, pig.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)
                    ? pig.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : -1);
        }
        // Zeroing ticksFrozen shows the tracker reapplies 280 while stacks are live: 119 ticks
        // later it is back to 280. At 120 ticks the stacks have expired, so it stays 0, and a
        // fresh stack starts again at 14.
        pig.setTicksFrozen(0);
        tick(119);
        assertEquals(280, pig.getTicksFrozen());
        pig.setTicksFrozen(0);
        tick(1);
        assertEquals(0, pig.getTicksFrozen());
        FreezeTracker.addNormalFreezeStack(pig);
        assertEquals(14, pig.getTicksFrozen());
    }
}
