/*
 * Carries one int ability id from a player to the server. encode and decode write and read that
 * single int in the same order. handle passes it to WandAbilityManager for the sending player.
 */
package calvifen.wandsandroses.network;

import calvifen.wandsandroses.item.WandAbilityManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public record WandAbilityPacket(int ability) {
    public static void encode(WandAbilityPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.ability);
    }

    public static WandAbilityPacket decode(FriendlyByteBuf buffer) {
        return new WandAbilityPacket(buffer.readInt());
    }

    public static void handle(WandAbilityPacket packet, CustomPayloadEvent.Context context) {
        // Queued to run on the main thread, while the packet is marked handled at once. A null
        // sender means there is no player, so it is ignored.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();

            if (player != null) {
                WandAbilityManager.handleAbility(player, packet.ability);
            }
        });

        context.setPacketHandled(true);
    }
}
