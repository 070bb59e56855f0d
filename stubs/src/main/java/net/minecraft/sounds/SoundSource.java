// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
