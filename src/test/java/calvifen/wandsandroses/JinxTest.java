/*
 * Tests the jinx effect on pigs spawned into the shared host level. The first test times a 40-tick
 * jinx: the pig glows and gives off bubbles while jinxed, and both effects end together. The
 * second test compares jinxed damage on a default pig and on a 100-health pig. It also adds a hurt
 * listener that halves damage for the entity in the static field, and shows that the listener
 * cannot lower jinxed damage.
 */
package calvifen.wandsandroses;

import static net.minecraft.world.effect.MobEffects.GLOWING;
import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.effect.JinxEffect;
import calvifen.wandsandroses.particle.ModParticles;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;

class JinxTest {
    /**
     * The entity whose damage the armour listener halves. While this is null the listener does
     * nothing, so it is set only around the one hit that needs it.
     */
    private static LivingEntity armoured;

    @Test
    void jinxGlowsAndBubblesForItsDurationThenStripsGlowing() {
        Mob pig = TestHost.spawn(TestHost.PIG, 600, 0, 0);
        JinxEffect.applyJinx(pig, 40, pig);
        assertTrue(pig.hasEffect(WandsAndRoses.JINX.getHolder().orElseThrow()) && pig.hasEffect(GLOWING));
        // This glowing lasts 1000 ticks, longer than the jinx, yet the last check expects it gone.
        // So the end of a jinx removes glowing whatever its source.
        pig.addEffect(new MobEffectInstance(GLOWING, 1000));
        TestHost.tick(30);
        // Filtering on x 600 counts only this pig's bubbles, because the level's particle list
        // also holds particles from other spawns.
        assertEquals(6, TestHost.level().particles.stream().filter(p -> p.type() == ModParticles.JINX_BUBBLE.get() && p.x() == 600).count());
        TestHost.tick(9);
        assertTrue(JinxEffect.isJinxed(pig) && pig.hasEffect(GLOWING));
        TestHost.tick(1);
        assertFalse(JinxEffect.isJinxed(pig) || pig.hasEffect(GLOWING));
    }

    @Test
    void jinxScalesDamageOverFiftyMaxHealthAndArmourCannotLowerIt() {
        Mob small = TestHost.spawn(TestHost.PIG, 610, 0, 0);
        Mob big = TestHost.spawn(TestHost.PIG, 620, 0, 0);
        MinecraftForge.EVENT_BUS.addListener(JinxTest::armour);
        big.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        big.setHealth(100);
        // This hit lands before the jinx, taking the big pig from 100 to 94. The later 82
        // therefore means its jinxed hit dealt 12, twice the base 6. The small pig's 14 means its
        // 6 was not raised.
        hit(big);
        JinxEffect.applyJinx(small, 100, small);
        JinxEffect.applyJinx(big, 100, big);
        hit(small);
        hit(big);
        assertEquals(14, small.getHealth());
        assertEquals(82, big.getHealth());
        armoured = big;
        // The listener halves the event amount, yet health still drops from 82 to 70, the same 12
        // as before.
        hit(big);
        armoured = null;
        assertEquals(70, big.getHealth());
    }

    private static void hit(LivingEntity target) {
        target.hurt(target.damageSources().magic(), 6);
    }

    /** Armour: acts after the hurt event. */
    private static void armour(LivingHurtEvent event) {
        if (event.getEntity() == armoured) {
            event.setAmount(event.getAmount() / 2);
        }
    }
}
