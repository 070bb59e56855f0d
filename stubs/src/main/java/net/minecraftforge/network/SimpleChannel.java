// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Messages by discriminator. send is a loopback to the integrated server: the message is encoded, decoded
 * and handed to its consumer with the local player's ServerPlayer as sender, then the queued work runs.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();

    SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) {
        return new MessageBuilder<>(this, type, id);
    }

    /**
     * The target is ignored here, unlike Forge, which routes by it; the message never leaves the
     * process and is encoded, decoded and handled before send returns.
     */
    @SuppressWarnings("unchecked")
    public <M> void send(M message, PacketDistributor.PacketTarget target) {
        MessageBuilder<M> sending = (MessageBuilder<M>) byType.get(message.getClass());
        if (sending == null) {
            throw new IllegalArgumentException("No message " + message.getClass() + " on " + name);
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeInt(sending.id);
        sending.encoder.accept(message, buffer);

        MessageBuilder<Object> receiving = (MessageBuilder<Object>) byId.get(buffer.readInt());
        Object received = receiving.decoder.apply(buffer);
        CustomPayloadEvent.Context context = new CustomPayloadEvent.Context(sender());
        receiving.consumer.accept(received, context);
        context.queuedWork.forEach(Runnable::run);
    }

    private static ServerPlayer sender() {
        Minecraft minecraft = Minecraft.getInstance();
        MinecraftServer server = minecraft.getSingleplayerServer();
        if (server == null || minecraft.player == null) {
            return null;
        }
        UUID uuid = minecraft.player.getUUID();
        for (ServerLevel level : server.getAllLevels()) {
            if (level.getEntity(uuid) instanceof ServerPlayer player) {
                return player;
            }
        }
        return null;
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
            this.channel = channel;
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * Unlike Forge, which moves this consumer onto the main thread, the stub calls it directly
         * on whatever thread called send.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.byId.put(id, this);
            channel.byType.put(type, this);
        }
    }
}
