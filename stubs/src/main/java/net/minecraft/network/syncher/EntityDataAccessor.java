// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
