/*
 * Tests goatify, which hides a mob behind a goat by making it invisible, invulnerable and AI-less.
 * The goat is looked up within one block of the mob's box. Restoration is checked after the
 * 160-tick duration, when the goat is discarded early, and when the mob unloads and a mob with the
 * same UUID appears later.
 */
package calvifen.wandsandroses;

import static calvifen.wandsandroses.item.WandAbilityManager.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.goat.Goat;
import org.junit.jupiter.api.Test;

class GoatifyTest {
    @Test
    void goatifyHidesTheTargetBehindAGoatFor160Ticks() {
        Mob pig = TestHost.spawn(TestHost.PIG, 400, 0, 6);
        handleAbility(AbilityTest.player(400), GOATIFY);
        // Waits up to 20 ticks for the GOATIFY cast to reach the pig, stopping as soon as the pig
        // turns invulnerable.
        for (int i = 0; i < 20 && !pig.isInvulnerable(); i++) {
            TestHost.tick(1);
        }
        assertEquals(1, goats(pig).size());
        assertFalse(goats(pig).get(0).isInvisible());
        assertTrue(pig.isInvulnerable() && pig.isInvisible() && pig.isNoAi());
        // The pig is still hidden 159 ticks after the loop ends and restored on the 160th, with
        // its goat gone.
        TestHost.tick(159);
        assertTrue(pig.isInvulnerable());
        TestHost.tick(1);
        assertFalse(pig.isInvisible() || pig.isInvulnerable() || pig.isNoAi() || pig.hasEffect(MobEffects.INVISIBILITY));
        assertTrue(goats(pig).isEmpty());
    }

    @Test
    void goatifyingTwiceKeepsTheFirstStateAndALostGoatRestoresEarly() {
        Mob mob = TestHost.spawn(TestHost.PIG, 500, 0, 0);
        Mob other = TestHost.spawn(TestHost.PIG, 520, 0, 0);
        mob.setNoAi(true);
        // A second goatify on mob adds no goat and keeps the first saved state. mob had AI off
        // beforehand, so after expiry it stays AI-less while invisibility and invulnerability
        // clear.
        goatify(TestHost.level(), mob);
        goatify(TestHost.level(), mob);
        goatify(TestHost.level(), other);
        assertEquals(1, goats(mob).size());
        // Discarding other's goat restores other on the next tick without waiting out the
        // duration, and leaves mob hidden.
        goats(other).get(0).discard();
        TestHost.tick(1);
        assertFalse(other.isInvisible() || other.isInvulnerable() || other.isNoAi() || other.hasEffect(MobEffects.INVISIBILITY));
        assertTrue(mob.isInvulnerable());
        TestHost.tick(159);
        assertTrue(mob.isNoAi());
        assertFalse(mob.isInvisible() || mob.isInvulnerable());
    }

    @Test
    void aGoatifiedMobUnloadedBeforeTheEndIsRestoredWhenItLoadsAgain() {
        Mob mob = TestHost.spawn(TestHost.PIG, 540, 0, 0);
        goatify(TestHost.level(), mob);
        // The mob leaves the level before its 160 ticks end. A new pig with the same UUID and the
        // hidden flags set has them cleared within one tick of appearing.
        mob.discard();
        TestHost.tick(200);
        Mob reloaded = TestHost.spawn(TestHost.PIG, 540, 0, 0);
        reloaded.setUUID(mob.getUUID());
        reloaded.setInvisible(true);
        reloaded.setInvulnerable(true);
        reloaded.setNoAi(true);
        TestHost.tick(1);
        assertFalse(reloaded.isInvisible() || reloaded.isInvulnerable() || reloaded.isNoAi());
    }

    private static List<Goat> goats(LivingEntity target) {
        // Returns live goats whose boxes intersect the target's box grown by one block.
        return TestHost.level().getEntitiesOfClass(Goat.class, target.getBoundingBox().inflate(1), Goat::isAlive);
    }
}
