// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
