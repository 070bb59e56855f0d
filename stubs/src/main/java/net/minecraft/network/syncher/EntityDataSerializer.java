// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}
