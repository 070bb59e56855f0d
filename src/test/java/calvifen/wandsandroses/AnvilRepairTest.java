/*
 * Tests the anvil repair handler by posting AnvilUpdateEvent on the Forge bus with a damaged wand
 * on the left and a material stack on the right. Each check then reads the output stack, the level
 * cost and the material cost that the handler set.
 */
package calvifen.wandsandroses;

import static calvifen.wandsandroses.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

class AnvilRepairTest {
    static {
        // Touching TestHost.HOST forces TestHost to initialise before any test resolves item
        // registry objects or posts to the event bus.
        TestHost.HOST.getClass();
    }

    private static AnvilUpdateEvent anvil(Item wand, int damage, Item material, int count) {
        ItemStack left = new ItemStack(wand);
        left.setDamageValue(damage);
        return MinecraftForge.EVENT_BUS.post(new AnvilUpdateEvent(left, new ItemStack(material, count)));
    }

    @Test
    void eachLapisUpToFourRepairsAQuarterOfADamagedWand() {
        AnvilUpdateEvent event = anvil(ROSE_WAND.get(), 200, Items.LAPIS_LAZULI, 3);
        assertSame(ROSE_WAND.get(), event.getOutput().getItem());
        // Each lapis removes 62 damage from this wand, so 3 lapis take 200 down to 14. The left
        // input stack itself keeps its 200 damage.
        assertEquals(200 - 3 * 62, event.getOutput().getDamageValue());
        assertEquals(200, event.getLeft().getDamageValue());
        assertEquals(3, event.getCost());
        assertEquals(3, event.getMaterialCost());
        // Nine lapis are offered, but only four are charged and 499 damage is fully repaired, so
        // the cap of four holds even when the stack is larger.
        event = anvil(SCORCHING_SCEPTER.get(), 499, Items.LAPIS_LAZULI, 9);
        assertEquals(0, event.getOutput().getDamageValue());
        assertEquals(4, event.getCost());
        assertEquals(4, event.getMaterialCost());
        // One lapis already covers 10 damage, so only one is charged, and the damage clamps at 0
        // rather than going negative.
        event = anvil(ROSE_WAND.get(), 10, Items.LAPIS_LAZULI, 4);
        assertEquals(0, event.getOutput().getDamageValue());
        assertEquals(1, event.getCost());
        assertEquals(1, event.getMaterialCost());
        // An undamaged wand, or a material other than lapis, yields an empty output, meaning no
        // repair is offered.
        assertTrue(anvil(SCORCHING_SCEPTER.get(), 0, Items.LAPIS_LAZULI, 1).getOutput().isEmpty());
        assertTrue(anvil(SCORCHING_SCEPTER.get(), 100, Items.PURPLE_DYE, 1).getOutput().isEmpty());
    }
}
