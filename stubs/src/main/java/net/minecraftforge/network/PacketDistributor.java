// Stand-in for the host (Minecraft 1.21 / Forge 51): a plain replacement, not the game's code; see README.md.
package net.minecraftforge.network;

/** Where a message goes; the stand-in has only the integrated server. */
public final class PacketDistributor {
    public static final PacketDistributor SERVER = new PacketDistributor();

    private PacketDistributor() {
    }

    public PacketTarget noArg() {
        return new PacketTarget(this);
    }

    public record PacketTarget(PacketDistributor distributor) {
    }
}
