// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
