// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
