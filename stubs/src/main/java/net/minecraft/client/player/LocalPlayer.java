// Stand-in for the host (Minecraft 1.21 / Forge 51): a plain replacement, not the game's code; see README.md.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) {
        super(level);
    }
}
