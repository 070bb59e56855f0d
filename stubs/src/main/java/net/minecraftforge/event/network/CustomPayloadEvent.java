// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraftforge.event.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {
    /** A received message's sender and the work it queues for the main thread. */
    public static class Context {
        public final List<Runnable> queuedWork = new ArrayList<>();
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void enqueueWork(Runnable work) {
            queuedWork.add(work);
        }

        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
