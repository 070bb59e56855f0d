// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The running side: the start runs a single-player client. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
