/*
 * Registers the two clientbound curse payloads with the Balm networking layer, pairing each
 * payload type with its encoder, decoder and client-side handler so the server can send curse
 * start and end notices.
 */
package net.blay09.mods.cursedchests.network;

import net.blay09.mods.balm.api.network.BalmNetworking;
import net.blay09.mods.cursedchests.network.protocol.ActivateCurseMessage;
import net.blay09.mods.cursedchests.network.protocol.DeactivateCurseMessage;

public class ModNetworking {

    /**
     * Private constructor, since the class only offers the static initialize method.
     */
    private ModNetworking() {
    }

    public static void initialize(BalmNetworking networking) {
        networking.registerClientboundPacket(ActivateCurseMessage.TYPE, ActivateCurseMessage.class,
                ActivateCurseMessage::encode, ActivateCurseMessage::decode,
                ActivateCurseMessage::handle);

        networking.registerClientboundPacket(DeactivateCurseMessage.TYPE, DeactivateCurseMessage.class,
                DeactivateCurseMessage::encode, DeactivateCurseMessage::decode,
                DeactivateCurseMessage::handle);
    }

}
