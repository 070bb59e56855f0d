/*
 * Tests wand items used directly on server players. It covers the fire rate while held, shot
 * counts and refilling, durability and cooldown, and the rule that stops a wand one point short of
 * breaking unless it carries the secret upgrade flag. It also covers the plain, charged and full
 * release shots of the scorching scepter and the staff of jinxing. Each helper call places a new
 * player 1000 blocks further along x, so stacks passed from call to call keep their shots and
 * damage between scenarios.
 */
package calvifen.wandsandroses;

import static calvifen.wandsandroses.TestHost.*;
import static calvifen.wandsandroses.item.ModItems.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.item.BaseWandItem;
import calvifen.wandsandroses.item.WandDurability;
import calvifen.wandsandroses.item.WandStackData;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

class WandItemTest {
    private static double site = 10_000;

    static {
        // Loads the mod as soon as this class initialises, before any test creates an item stack.
        HOST.getClass();
    }

    private static ServerPlayer holding(ItemStack stack) {
        ServerPlayer player = newPlayer();
        player.moveTo(site += 1000, 0, 0, 0, 0);
        player.setItemInHand(MAIN_HAND, stack);
        return player;
    }

    private static InteractionResult use(Player player) {
        // Calls Item.use directly and returns only the result from the holder it gives back.
        return player.getMainHandItem().getItem().use(player.level(), player, MAIN_HAND).getResult();
    }

    private static int shots(ItemStack stack) {
        return ((BaseWandItem) stack.getItem()).getShotsLeft(stack);
    }

    // Damage to a pig 3 ahead from the shot released after held ticks.
    private static float release(ItemStack stack, int held) {
        ServerPlayer player = holding(stack);
        Mob pig = spawn(PIG, player.getX(), 0, 3);
        use(player);
        tick(held);
        player.releaseUsingItem();
        tick(3);
        return pig.getMaxHealth() - pig.getHealth();
    }

    @Test
    void holdingUseFiresEveryFourTicksThenRefillsAndCoolsDown() {
        ItemStack stack = new ItemStack(ROSE_WAND.get());
        ServerPlayer player = holding(stack);
        assertEquals(InteractionResult.CONSUME, use(player));
        tick(4);
        assertEquals(29, shots(stack));
        tick(112);
        // After 116 ticks one shot is left; the next tick refills to 30, leaves durability damage
        // at 30 and ends the use.
        assertEquals(1, shots(stack));
        tick(1);
        assertEquals(30, shots(stack));
        assertEquals(30, stack.getDamageValue());
        assertFalse(player.isUsingItem());
        tick(18);
        // The cooldown is still on 18 ticks after the refill and gone one tick later.
        assertTrue(player.getCooldowns().isOnCooldown(ROSE_WAND.get()));
        tick(1);
        assertFalse(player.getCooldowns().isOnCooldown(ROSE_WAND.get()));
    }

    @Test
    void aWandOneShortOfBreakingIsUnusableUnlessSecretlyUpgraded() {
        ItemStack stack = new ItemStack(TOXIC_TROUBLE.get());
        stack.setDamageValue(498);
        ServerPlayer player = holding(stack);
        assertEquals(InteractionResult.CONSUME, use(player));
        tick(2);
        assertEquals(499, stack.getDamageValue());
        assertFalse(player.isUsingItem());
        // At 499 damage a plain wand refuses to start.
        assertEquals(InteractionResult.FAIL, use(player));
        WandStackData.putBoolean(stack, WandDurability.SECRET_NETHERITE_UPGRADE_TAG, true);
        assertEquals(InteractionResult.CONSUME, use(player));
        tick(5);
        assertEquals(27, shots(stack));
        stack.setDamageValue(300);
        tick(4);
        assertEquals(26, shots(stack));
        // Damage was reset to 300 and a shot was fired (27 to 26), yet damage stays at 300. So the
        // upgraded wand takes no durability damage per shot.
        assertEquals(300, stack.getDamageValue());
    }

    @Test
    void releaseFiresAPlainChargedOrFullShotByTimeHeldOrAt160Ticks() {
        ItemStack scepter = new ItemStack(SCORCHING_SCEPTER.get());
        // The scepter fires a plain 4 when held for 9 ticks, a charged 12 from 10 to 39 ticks, and
        // a full 16 from 40. The staff's charged shot starts at 30 ticks.
        assertEquals(4, release(scepter, 9));
        assertEquals(17, shots(scepter));
        assertEquals(12, release(scepter, 10));
        assertEquals(12, release(scepter, 39));
        assertEquals(16, release(scepter, 40));
        assertEquals(12, release(scepter, 10));
        assertEquals(12, release(scepter, 10));
        assertEquals(18, shots(scepter));
        assertEquals(6, scepter.getDamageValue());
        ItemStack staff = new ItemStack(STAFF_OF_JINXING.get());
        assertEquals(4, release(staff, 29));
        assertEquals(12, release(staff, 30));
        assertEquals(25, shots(staff));
        ServerPlayer player = holding(staff);
        use(player);
        tick(160);
        // Use is still running after 160 ticks and stops on the next tick, which fires the shot
        // without a release call.
        assertTrue(player.isUsingItem());
        tick(1);
        assertFalse(player.isUsingItem());
        assertEquals(21, shots(staff));
    }
}
