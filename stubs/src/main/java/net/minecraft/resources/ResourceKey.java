// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
