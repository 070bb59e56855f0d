// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.client.gui;

/** The in-game HUD; its drawing is the renderer's, which the stand-in does not have. */
public class Gui {
}
