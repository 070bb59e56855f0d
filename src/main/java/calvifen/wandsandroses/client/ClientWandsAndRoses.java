/*
 * Client-side handling for the wands. Number keys 1–3 and left-click presses are turned into
 * ability ids and sent to the server as WandAbilityPacket over WandsAndRoses.CHANNEL. It also
 * registers the providers for the mod's particle types and offers two HUD draws, a red target
 * crosshair and an ammo counter. registerForgeBus must run before the static input handlers
 * receive any events. The helpers share a wand check that looks at the main hand, then the off
 * hand.
 */
package calvifen.wandsandroses.client;

import calvifen.wandsandroses.WandsAndRoses;
import calvifen.wandsandroses.client.particle.JinxBubbleParticle;
import calvifen.wandsandroses.client.particle.RoseGlowParticle;
import calvifen.wandsandroses.client.particle.WandChargeParticle;
import calvifen.wandsandroses.item.BaseWandItem;
import calvifen.wandsandroses.item.ModItems;
import calvifen.wandsandroses.item.WandAbilityManager;
import calvifen.wandsandroses.network.WandAbilityPacket;
import calvifen.wandsandroses.particle.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

public final class ClientWandsAndRoses {
    private ClientWandsAndRoses() {}

    public static void registerForgeBus() {
        // Registering the class rather than an instance hooks up its static @SubscribeEvent
        // methods.
        MinecraftForge.EVENT_BUS.register(ClientWandsAndRoses.class);
    }

    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Each particle type is paired with the provider that builds it from its sprite set; many
        // types share RoseGlowParticle or WandChargeParticle through different provider variants.
        event.registerSpriteSet(
                ModParticles.ROSE_GLOW.get(), RoseGlowParticle.Provider::new);
        event.registerSpriteSet(
                ModParticles.TOXIC_GLOW.get(), RoseGlowParticle.ToxicProvider::new);
        event.registerSpriteSet(
                ModParticles.SCORCHING_GLOW.get(), RoseGlowParticle.ScorchingProvider::new);
        event.registerSpriteSet(
                ModParticles.SCORCHING_CHARGED_GLOW.get(), RoseGlowParticle.ChargedScorchingProvider::new);
        event.registerSpriteSet(
                ModParticles.SCORCHING_FULL_CHARGE_GLOW.get(), RoseGlowParticle.FullChargeScorchingProvider::new);
        event.registerSpriteSet(
                ModParticles.FREEZING_GLOW.get(), RoseGlowParticle.FreezingProvider::new);
        event.registerSpriteSet(
                ModParticles.FREEZING_CHARGED_GLOW.get(), RoseGlowParticle.ChargedFreezingProvider::new);
        event.registerSpriteSet(
                ModParticles.FREEZING_FULL_CHARGE_GLOW.get(), RoseGlowParticle.FullChargeFreezingProvider::new);
        event.registerSpriteSet(
                ModParticles.JINX_BUBBLE.get(), JinxBubbleParticle.Provider::new);
        event.registerSpriteSet(
                ModParticles.JINX_GLOW.get(), RoseGlowParticle.JinxProvider::new);
        event.registerSpriteSet(
                ModParticles.JINX_WHITE_GLOW.get(), RoseGlowParticle.JinxWhiteProvider::new);
        event.registerSpriteSet(
                ModParticles.SCORCHING_CHARGE_GLOW.get(), WandChargeParticle.ScorchingProvider::new);
        event.registerSpriteSet(
                ModParticles.SCORCHING_FULL_CHARGE_CORE.get(), WandChargeParticle.ScorchingFullProvider::new);
        event.registerSpriteSet(
                ModParticles.FREEZING_CHARGE_GLOW.get(), WandChargeParticle.FreezingProvider::new);
        event.registerSpriteSet(
                ModParticles.FREEZING_FULL_CHARGE_CORE.get(), WandChargeParticle.FreezingFullProvider::new);
        event.registerSpriteSet(
                ModParticles.JINX_CHARGE_GLOW.get(), WandChargeParticle.JinxProvider::new);
    }

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        // Only the initial press counts; repeat and release actions are ignored, so holding a key
        // sends one packet.
        if (event.getAction() != GLFW.GLFW_PRESS) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null || !isHoldingWand(player)) {
            return;
        }

        // Keys 1, 2 and 3 map to TIME_SNARE, ARCANE and GOATIFY; any other key maps to 0, which
        // sends nothing.
        int ability = switch (event.getKey()) {
            case GLFW.GLFW_KEY_1 -> WandAbilityManager.TIME_SNARE;
            case GLFW.GLFW_KEY_2 -> WandAbilityManager.ARCANE;
            case GLFW.GLFW_KEY_3 -> WandAbilityManager.GOATIFY;
            default -> 0;
        };
        // CHANNEL is null until common setup finishes, so presses before then are dropped.
        if (ability != 0 && WandsAndRoses.CHANNEL != null) {
            WandsAndRoses.CHANNEL.send(new WandAbilityPacket(ability), PacketDistributor.SERVER.noArg());
        }
    }

    @SubscribeEvent
    public static void onMouse(InputEvent.MouseButton.Pre event) {
        // Only a left-button press passes; the Pre event fires before vanilla handles the click.
        if (event.getAction() != GLFW.GLFW_PRESS || event.getButton() != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player != null && WandsAndRoses.CHANNEL != null) {
            // ARCANE_BURST is sent on every left-click press, whether or not a wand is held. There is
            // no held-item check here.
            WandsAndRoses.CHANNEL.send(new WandAbilityPacket(WandAbilityManager.ARCANE_BURST), PacketDistributor.SERVER.noArg());
        }
    }

    /**
     * Overlays a red plus at screen centre when a wand is held and BaseWandItem.findTarget returns
     * an entity.
     */
    public static void renderTargetCrosshair(GuiGraphics graphics) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null || !isHoldingWand(player)) {
            return;
        }
        Entity target = BaseWandItem.findTarget(player);
        if (target == null) {
            return;
        }
        // Centres a 15-pixel box and steps 7 in to its middle. Example: width 427 gives (412 / 2)
        // + 7 = 213. The two fills then draw 9-pixel bars, 1 pixel thick, crossing at that point.
        int centerX = (graphics.guiWidth() - 15) / 2 + 7;
        int centerY = (graphics.guiHeight() - 15) / 2 + 7;
        int color = 0xFFFF3030;
        graphics.fill(centerX - 4, centerY, centerX + 5, centerY + 1, color);
        graphics.fill(centerX, centerY - 4, centerX + 1, centerY + 5, color);
    }

    public static void renderAmmo(GuiGraphics graphics) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }
        // wandStack may return a non-wand off-hand item, which the instanceof check below rejects.
        ItemStack stack = wandStack(player);
        if (!(stack.getItem() instanceof BaseWandItem wand)) {
            return;
        }
        Font font = minecraft.font;
        String text = wand.getShotsLeft(stack) + "/" + wand.getMaxShots() + " " + wand.getAmmoLabel();
        int textWidth = font.width(text);
        // Placed 110 pixels right of screen centre, but pulled left when the text would come
        // within 8 pixels of the right edge.
        int x = Math.min(graphics.guiWidth() - textWidth - 8, graphics.guiWidth() / 2 + 110);
        int y = graphics.guiHeight() - 16;
        // The text turns red at or below a fifth of max shots, with a floor of 1. Example: max 20
        // gives threshold 4; max 3 gives 3 / 5 = 0, raised to 1.
        int color = wand.getShotsLeft(stack) <= Math.max(1, wand.getMaxShots() / 5) ? 0xFFFF6060 : 0xFFFFE6F6;
        // A translucent black box with 2 pixels of side padding sits behind the text.
        graphics.fill(x - 2, y - 1, x + textWidth + 2, y + 9, 0x99000000);
        graphics.drawString(font, text, x, y, color, true);
    }

    private static boolean isHoldingWand(LocalPlayer player) {
        return isWand(player.getMainHandItem()) || isWand(player.getOffhandItem());
    }

    /**
     * Prefers the main hand; otherwise returns the off-hand stack without checking it.
     */
    private static ItemStack wandStack(LocalPlayer player) {
        ItemStack mainHand = player.getMainHandItem();
        return isWand(mainHand) ? mainHand : player.getOffhandItem();
    }

    /**
     * Wand detection goes through ModItems.isWand; renderAmmo additionally requires the chosen
     * stack to be a BaseWandItem.
     */
    private static boolean isWand(ItemStack stack) {
        return ModItems.isWand(stack.getItem());
    }
}
