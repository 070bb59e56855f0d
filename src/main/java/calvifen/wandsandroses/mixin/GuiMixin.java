/*
 * Draws the mod's HUD overlays by hooking the vanilla Gui. After the crosshair is drawn, it draws
 * a target crosshair, and after the hotbar it draws ammo. Both go through static
 * ClientWandsAndRoses calls with the frame's GuiGraphics.
 */
package calvifen.wandsandroses.mixin;

import calvifen.wandsandroses.client.ClientWandsAndRoses;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {
    /**
     * Injecting at RETURN paints over what vanilla just drew. require = 0 means that if the target
     * method is not found, the hook is skipped instead of failing.
     */
    @Inject(method = "renderCrosshair", at = @At("RETURN"), require = 0)
    private void wandsandroses$renderTargetCrosshair(GuiGraphics graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        ClientWandsAndRoses.renderTargetCrosshair(graphics);
    }

    @Inject(method = "renderHotbarAndDecorations", at = @At("RETURN"), require = 0)
    private void wandsandroses$renderAmmo(GuiGraphics graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        ClientWandsAndRoses.renderAmmo(graphics);
    }
}
