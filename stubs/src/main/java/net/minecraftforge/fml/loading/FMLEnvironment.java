// Stand-in for the host (Minecraft 1.21 / Forge 51): a plain replacement, not the game's code; see README.md.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The running side: the start runs a single-player client. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
