// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.client.gui;

public class Font {
    /** 6 pixels per character. */
    public int width(String text) {
        return text.length() * 6;
    }
}
