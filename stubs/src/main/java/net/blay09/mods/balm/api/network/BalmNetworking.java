// Stand-in for balm's BalmNetworking: a clientbound packet is encoded, decoded and handled with the client's player.
package net.blay09.mods.balm.api.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class BalmNetworking {

    private record Registration<T>(BiConsumer<RegistryFriendlyByteBuf, T> encoder, Function<RegistryFriendlyByteBuf, T> decoder, BiConsumer<Player, T> handler) {
        void send(Player player, T message, ResourceLocation id) {
            final var buf = new RegistryFriendlyByteBuf(player.registryAccess());
            encoder.accept(buf, message);
            System.out.println("[packet] " + id + " -> " + player.getName().getString() + " (" + buf.readableBytes() + " bytes)");
            handler.accept(Minecraft.getInstance().player, decoder.apply(buf));
        }
    }

    private final Map<ResourceLocation, Registration<?>> clientboundPackets = new HashMap<>();

    public <T extends CustomPacketPayload> void registerClientboundPacket(CustomPacketPayload.Type<T> type, Class<T> clazz, BiConsumer<RegistryFriendlyByteBuf, T> encodeFunc, Function<RegistryFriendlyByteBuf, T> decodeFunc, BiConsumer<Player, T> handler) {
        clientboundPackets.put(type.id(), new Registration<>(encodeFunc, decodeFunc, handler));
    }

    @SuppressWarnings("unchecked")
    public void sendTo(Player player, CustomPacketPayload message) {
        final var id = message.type().id();
        ((Registration<CustomPacketPayload>) clientboundPackets.get(id)).send(player, message, id);
    }
}
