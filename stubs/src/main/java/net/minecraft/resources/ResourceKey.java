// Stand-in for the host (Minecraft 1.21 / Forge 51): a plain replacement, not the game's code; see README.md.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
