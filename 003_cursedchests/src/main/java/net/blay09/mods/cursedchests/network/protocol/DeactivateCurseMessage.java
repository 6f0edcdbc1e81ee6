/*
 * Tells the client to remove a curse from the HUD, naming it only by its resource location; handle
 * passes that id to the HUD's deactivateCurse.
 */
package net.blay09.mods.cursedchests.network.protocol;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.client.CursedChestsHUD;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public record DeactivateCurseMessage(ResourceLocation curseId) implements CustomPacketPayload {
    public final static CustomPacketPayload.Type<DeactivateCurseMessage> TYPE = new CustomPacketPayload.Type<>(CursedChests.id("deactivate_curse"));

    /**
     * Reads the single id that encode writes; the two methods must keep the same layout.
     */
    public static DeactivateCurseMessage decode(RegistryFriendlyByteBuf buf) {
        final var id = buf.readResourceLocation();
        return new DeactivateCurseMessage(id);
    }

    public static void encode(RegistryFriendlyByteBuf buf, DeactivateCurseMessage message) {
        buf.writeResourceLocation(message.curseId);
    }

    /**
     * The player parameter fits the handler signature that registration expects and is not read
     * here.
     */
    public static void handle(Player player, DeactivateCurseMessage message) {
        CursedChestsHUD.deactivateCurse(message.curseId);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
