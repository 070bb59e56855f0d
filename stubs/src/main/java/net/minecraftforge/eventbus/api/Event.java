// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraftforge.eventbus.api;

public class Event {
}
