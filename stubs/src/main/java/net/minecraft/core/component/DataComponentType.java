// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
