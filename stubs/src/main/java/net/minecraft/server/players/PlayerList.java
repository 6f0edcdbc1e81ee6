// Stand-in for the game's PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    /**
     * Saved data lives only in this map here, not on disk, so it ends with the process.
     */
    private final Map<UUID, CompoundTag> savedData = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(it -> it.getName().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void placeNewPlayer(ServerPlayer player) {
        final var saved = savedData.remove(player.getUUID());
        if (saved != null) {
            player.readAdditionalSaveData(saved);
        }
        players.add(player);
        final var minecraft = Minecraft.getInstance();
        // Set directly here; the game creates the client player over a connection.
        minecraft.player = new LocalPlayer(minecraft.level, player.getName().getString());
        System.out.println("[player] " + player.getName().getString() + " logged in");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void remove(ServerPlayer player) {
        final var tag = new CompoundTag();
        player.addAdditionalSaveData(tag);
        savedData.put(player.getUUID(), tag);
        discard(player);
        Minecraft.getInstance().player = null;
        System.out.println("[player] " + player.getName().getString() + " logged out");
    }

    public ServerPlayer respawn(ServerPlayer player, boolean keepEverything) {
        discard(player);
        final var respawned = new ServerPlayer(server, server.overworld(), player.getName().getString());
        respawned.restoreFrom(player, keepEverything);
        players.add(respawned);
        System.out.println("[player] " + respawned.getName().getString() + " respawned");
        return respawned;
    }

    private void discard(ServerPlayer player) {
        players.remove(player);
        player.discard();
    }
}
