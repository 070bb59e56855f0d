// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.client;

public interface DeltaTracker {
}
