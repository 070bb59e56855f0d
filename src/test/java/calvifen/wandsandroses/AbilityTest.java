/*
 * Server-side tests of wand abilities, driven through WandAbilityManager.handleAbility with
 * TestHost spawning mobs and advancing ticks. A cast counts as happening when the number of
 * MagicThistleEntity instances owned by the player rises. Cooldown edges are checked by ticking to
 * one short of the limit, expecting refusal, then ticking once more and expecting success.
 */
package calvifen.wandsandroses;

import static calvifen.wandsandroses.item.WandAbilityManager.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.entity.MagicThistleEntity;
import calvifen.wandsandroses.item.ModItems;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class AbilityTest {
    @Test
    void cooldownsAndTheOneActiveLockHold() {
        // The helper gives the player a rose wand in the main hand.
        ServerPlayer p = player(200);
        ItemStack wand = p.getMainHandItem();
        // With the main hand emptied, TIME_SNARE spawns nothing. Once the wand is moved to the off
        // hand it casts, so either hand can hold the wand.
        p.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        assertFalse(casts(p, TIME_SNARE));
        p.setItemInHand(OFF_HAND, wand);
        assertTrue(casts(p, TIME_SNARE));
        // GOATIFY is refused at 139 ticks after TIME_SNARE and allowed at 140.
        TestHost.tick(139);
        assertFalse(casts(p, GOATIFY));
        TestHost.tick(1);
        assertTrue(casts(p, GOATIFY));
        // TIME_SNARE is refused 319 ticks after the GOATIFY cast (459 after its own) and allowed
        // at 320 (460).
        TestHost.tick(319);
        assertFalse(casts(p, TIME_SNARE));
        TestHost.tick(1);
        assertTrue(casts(p, TIME_SNARE));
    }

    @Test
    void arcaneBurstsHitWithin8BlocksFourTimes14TicksApart() {
        ServerPlayer p = player(300);
        Mob near = TestHost.spawn(TestHost.PIG, 300, 0, 7.9);
        // far sits at 8.5 blocks, just past the 8-block reach, so its health has to stay at 20.
        Mob far = TestHost.spawn(TestHost.PIG, 300, 0, 8.5);
        near.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        near.setHealth(1000);
        // The sequence leads to one hit by tick 13 (1000 to 980). The bursts at ticks 14, 28 and
        // 42 then land, and the one at 56 does not, leaving 920: four hits of 20, each 14 ticks
        // apart.
        handleAbility(p, ARCANE_BURST);
        handleAbility(p, ARCANE);
        handleAbility(p, ARCANE_BURST);
        handleAbility(p, ARCANE_BURST);
        TestHost.tick(13);
        handleAbility(p, ARCANE_BURST);
        assertEquals(980, near.getHealth());
        for (int tick : new int[] {1, 14, 14, 14}) {
            TestHost.tick(tick);
            handleAbility(p, ARCANE_BURST);
        }
        assertEquals(920, near.getHealth());
        assertEquals(20, far.getHealth());
        assertTrue(Stream.of(GLOWING, DAMAGE_RESISTANCE, ABSORPTION, REGENERATION, FIRE_RESISTANCE).noneMatch(p::hasEffect));
        // ARCANE was first called at tick 0. At tick 741 it still grants no resistance; at 742 it
        // does.
        TestHost.tick(685);
        handleAbility(p, ARCANE);
        assertFalse(p.hasEffect(DAMAGE_RESISTANCE));
        TestHost.tick(1);
        handleAbility(p, ARCANE);
        assertTrue(p.hasEffect(DAMAGE_RESISTANCE));
        // 360 ticks into the second ARCANE, a burst no longer damages near.
        TestHost.tick(360);
        handleAbility(p, ARCANE_BURST);
        assertEquals(920, near.getHealth());
    }

    static ServerPlayer player(double x) {
        ServerPlayer p = TestHost.newPlayer();
        p.moveTo(x, 0, 0, 0, 0);
        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.ROSE_WAND.get()));
        return p;
    }

    static int bolts(ServerPlayer p) {
        // Counts thistles owned by p within 300 blocks of its bounding box. The owner is compared
        // by reference, so only thistles pointing at this exact player object count.
        return p.level().getEntitiesOfClass(MagicThistleEntity.class, p.getBoundingBox().inflate(300), t -> t.getOwner() == p).size();
    }

    /**
     * This is true only if handleAbility added at least one owned thistle, so any ability that
     * spawns no thistle reads as not cast.
     */
    private static boolean casts(ServerPlayer p, int ability) {
        int before = bolts(p);
        handleAbility(p, ability);
        return bolts(p) > before;
    }
}
