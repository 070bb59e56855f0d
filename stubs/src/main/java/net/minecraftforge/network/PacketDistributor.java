// Host stand-in for Minecraft/Forge (see README), not their code.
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
