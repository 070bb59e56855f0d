// Stand-in for the host (Minecraft 1.21 / Forge 51): a plain replacement, not the game's code; see README.md.
package net.minecraft.client.gui;

public class Font {
    /** 6 pixels per character. */
    public int width(String text) {
        return text.length() * 6;
    }
}
