// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class ChannelBuilder {
    /** The names of the channels built so far. */
    public static final List<ResourceLocation> BUILT = new ArrayList<>();
    private final ResourceLocation name;
    private int version;
    private VersionTest clientAccepted = (status, version) -> true;
    private VersionTest serverAccepted = (status, version) -> true;

    private ChannelBuilder(ResourceLocation name) {
        this.name = name;
    }

    public static ChannelBuilder named(ResourceLocation name) {
        return new ChannelBuilder(name);
    }

    public ChannelBuilder networkProtocolVersion(int version) {
        this.version = version;
        return this;
    }

    public ChannelBuilder clientAcceptedVersions(VersionTest test) {
        this.clientAccepted = test;
        return this;
    }

    public ChannelBuilder serverAcceptedVersions(VersionTest test) {
        this.serverAccepted = test;
        return this;
    }

    /** The integrated server and its client run the same version; a side that refuses it gets no channel. */
    public SimpleChannel simpleChannel() {
        if (!clientAccepted.accepts(VersionTest.Status.PRESENT, version) || !serverAccepted.accepts(VersionTest.Status.PRESENT, version)) {
            throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
        }
        BUILT.add(name);
        return new SimpleChannel(name);
    }

    public interface VersionTest {
        boolean accepts(Status status, int version);

        enum Status {
            PRESENT
        }
    }
}
