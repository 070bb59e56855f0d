// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.item;

public class CreativeModeTab {
}
