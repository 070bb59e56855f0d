/*
 * Tests the wand HUD by calling every @Inject method of GuiMixin directly against a recording
 * GuiGraphics, then inspecting the fills and texts it captured. The tests change the shared client
 * player and level, so the finally block removes the pig and empties the hand again.
 */
package calvifen.wandsandroses;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.item.ModItems;
import calvifen.wandsandroses.item.WandStackData;
import calvifen.wandsandroses.mixin.GuiMixin;
import java.lang.reflect.Method;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;

class HudTest {
    @Test
    void crosshairOnlyWithATargetAndAmmoTurnsRedAtOneFifth() throws Exception {
        Minecraft mc = Minecraft.getInstance();
        Mob pig = TestHost.PIG.create(mc.level);
        pig.moveTo(0, 0, 5, 0, 0);
        mc.level.addFreshEntity(pig);
        ItemStack wand = new ItemStack(ModItems.STAFF_OF_JINXING.get());
        try {
            GuiGraphics graphics = draw();
            // Without a wand in hand nothing is drawn, even with the pig present.
            assertTrue(graphics.fills.isEmpty() && graphics.texts.isEmpty());
            mc.player.setItemInHand(MAIN_HAND, wand);
            graphics = draw();
            // With the staff held and the pig present, two fills use colour 0xFFFF3030 and the
            // first text reads 30 of 30 jinxed thistles.
            assertEquals(2, graphics.fills.stream().filter(fill -> fill.color() == 0xFFFF3030).count());
            assertEquals("30/30 Jinxed Thistles", graphics.texts.get(0).text());
            // 7 of 30 is above one fifth and keeps the normal colour; 6 is exactly one fifth and
            // switches the text to 0xFFFF6060.
            WandStackData.putInt(wand, "jinx_shots_left", 7);
            assertNotEquals(0xFFFF6060, draw().texts.get(0).color());
            WandStackData.putInt(wand, "jinx_shots_left", 6);
            assertEquals(0xFFFF6060, draw().texts.get(0).color());
            pig.discard();
            // With the pig gone the drawing drops to a single fill.
            assertEquals(1, draw().fills.size());
        } finally {
            pig.discard();
            mc.player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        }
    }

    /** GuiMixin's injections, called as Mixin would. */
    private static GuiGraphics draw() throws Exception {
        GuiGraphics graphics = new GuiGraphics(320, 240);
        for (Method method : GuiMixin.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Inject.class)) {
                method.setAccessible(true);
                // Each injection runs on an anonymous GuiMixin subclass. Only the graphics
                // argument is real and the other two are null, so the handlers must not rely on
                // them here.
                method.invoke(new GuiMixin() {}, graphics, null, null);
            }
        }
        return graphics;
    }
}
