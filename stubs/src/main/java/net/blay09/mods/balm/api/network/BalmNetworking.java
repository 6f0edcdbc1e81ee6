// Stand-in for balm's BalmNetworking: clientbound packets only.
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

    private final Map<ResourceLocation, BiConsumer<Player, CustomPacketPayload>> clientboundPackets = new HashMap<>();

    public <T extends CustomPacketPayload> void registerClientboundPacket(CustomPacketPayload.Type<T> type, Class<T> clazz, BiConsumer<RegistryFriendlyByteBuf, T> encodeFunc, Function<RegistryFriendlyByteBuf, T> decodeFunc, BiConsumer<Player, T> handler) {
        clientboundPackets.put(type.id(), (player, message) -> {
            final var buf = new RegistryFriendlyByteBuf(player.registryAccess());
            encodeFunc.accept(buf, clazz.cast(message));
            System.out.println("[packet] " + type.id() + " -> " + player.getName().getString() + " (" + buf.readableBytes() + " bytes)");
            handler.accept(Minecraft.getInstance().player, decodeFunc.apply(buf));
        });
    }

    /**
     * The payload never crosses a connection here: it is encoded, decoded at once and handed to
     * the local client player, whoever it is sent to.
     */
    public void sendTo(Player player, CustomPacketPayload message) {
        clientboundPackets.get(message.type().id()).accept(player, message);
    }
}
