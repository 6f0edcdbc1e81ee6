/*
 * Carries a curse id, an icon stack and a title from server to client, where handle passes all
 * three to the HUD's activateCurse. decode must read the fields in exactly the order encode writes
 * them (id, icon, title), or every later field is read from the wrong bytes.
 */
package net.blay09.mods.cursedchests.network.protocol;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.client.CursedChestsHUD;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record ActivateCurseMessage(ResourceLocation curseId, ItemStack icon, Component title) implements CustomPacketPayload {
    public final static CustomPacketPayload.Type<ActivateCurseMessage> TYPE = new CustomPacketPayload.Type<>(CursedChests.id("activate_curse"));

    public static ActivateCurseMessage decode(RegistryFriendlyByteBuf buf) {
        final var id = buf.readResourceLocation();
        // The optional stack codec also accepts an empty stack, so a curse can be sent without an
        // icon.
        final var icon = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
        final var text = ComponentSerialization.STREAM_CODEC.decode(buf);
        return new ActivateCurseMessage(id, icon, text);
    }

    public static void encode(RegistryFriendlyByteBuf buf, ActivateCurseMessage message) {
        buf.writeResourceLocation(message.curseId);
        ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, message.icon);
        ComponentSerialization.STREAM_CODEC.encode(buf, message.title);
    }

    /**
     * The player parameter is not read; the HUD is updated straight from the message fields.
     */
    public static void handle(Player player, ActivateCurseMessage message) {
        CursedChestsHUD.activateCurse(message.curseId, message.icon, message.title);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
