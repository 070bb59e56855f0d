// Stand-in for the host (Minecraft 1.21 / Forge 51): a plain replacement, not the game's code; see README.md.
package net.minecraft.client.gui;

/** The in-game HUD; its drawing is the renderer's, which the stand-in does not have. */
public class Gui {
}
