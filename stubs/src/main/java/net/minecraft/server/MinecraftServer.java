// Stand-in for the game's (Minecraft 1.21.1) MinecraftServer: the host's boot, data (re)loads, one overworld with its client mirror, and the tick.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import mezz.jei.library.startup.JeiStarter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final List<Path> datapacks;
    private final ServerLevel overworld;
    private final ClientLevel clientLevel;
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private RegistryAccess registryAccess;
    private ReloadableServerRegistries.Holder reloadableRegistries;
    int operatorLevel = 4;

    private MinecraftServer(List<Path> datapacks, long seed) {
        this.datapacks = datapacks;
        overworld = new ServerLevel(this, seed);
        clientLevel = new ClientLevel(overworld);
        Minecraft.getInstance().level = clientLevel;
    }

    public static MinecraftServer boot(Path gameDir, List<Path> datapacks, long seed) {
        FMLPaths.loadAbsolutePaths(gameDir);
        Bootstrap.bootStrap();
        ModLoader.gatherAndInitializeMods();
        for (Registry<?> registry : List.<Registry<?>>of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.FEATURE, BuiltInRegistries.POINT_OF_INTEREST_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            ModLoader.postEvent(new RegisterEvent(registry.key(), registry));
        }
        ModLoader.postEvent(new FMLCommonSetupEvent());
        ModLoader.postEvent(new FMLClientSetupEvent());
        ModLoader.postEvent(new EntityRenderersEvent.RegisterRenderers());
        final var server = new MinecraftServer(datapacks, seed);
        server.reloadResources();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands.getDispatcher()));
        JeiStarter.start();
        server.playerList.placeNewPlayer(new ServerPlayer(server, server.overworld, "Dev"));
        return server;
    }

    // Data load: tags, damage types, loot tables, features, then the mods' reload listeners and TagsUpdatedEvent.
    public void reloadResources() {
        final var resourceManager = new MultiPackResourceManager("data", datapacks);
        final var biomes = Biomes.createRegistry();
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, biomes)) {
            TagLoader.loadTags(resourceManager, registry);
        }
        final var damageTypes = new MappedRegistry<DamageType>(Registries.DAMAGE_TYPE);
        final var files = FileToIdConverter.json("damage_type");
        files.listMatchingResources(resourceManager).forEach((file, resource) -> {
            final var id = files.fileToId(file);
            try (var reader = resource.openAsReader()) {
                Registry.register(damageTypes, id, DamageType.DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(reader)).getOrThrow());
                System.out.println("[data] damage_type " + id);
            } catch (Exception e) {
                System.out.println("[error] damage_type " + id + ": " + e.getMessage());
            }
        });
        reloadableRegistries = ReloadableServerRegistries.load(resourceManager);
        final var registries = new ArrayList<Registry<?>>(List.of(biomes, damageTypes));
        registries.addAll(PlacedFeature.loadFeatures(resourceManager));
        registryAccess = new RegistryAccess.ImmutableRegistryAccess(registries);
        final var listeners = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners();
        for (var listener : listeners) {
            if (listener instanceof ResourceManagerReloadListener reloadListener) {
                reloadListener.onResourceManagerReload(resourceManager);
                System.out.println("[data] reloaded " + listener.getClass().getSimpleName());
            }
        }
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(registryAccess));
    }

    // One tick: each player (tick event, then its own tick), then the level and its client mirror.
    public void tickServer() {
        for (var player : List.copyOf(playerList.getPlayers())) {
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
            player.tick();
        }
        overworld.tick();
        clientLevel.tick();
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return reloadableRegistries;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return dimension.equals(Level.OVERWORLD) ? overworld : null;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public int getOperatorUserPermissionLevel() {
        return operatorLevel;
    }
}
