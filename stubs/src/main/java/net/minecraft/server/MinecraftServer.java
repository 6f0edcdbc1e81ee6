// Stand-in for the game's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import mezz.jei.library.startup.JeiStarter;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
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

public class MinecraftServer {
    private final List<Path> datapacks;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private RegistryAccess registryAccess;
    private ReloadableServerRegistries.Holder reloadableRegistries;
    /**
     * Fixed at 4 here; the game reads the operator level from its server settings.
     */
    int operatorLevel = 4;

    private MinecraftServer(List<Path> datapacks, long seed) {
        this.datapacks = datapacks;
        overworld = new ServerLevel(this, seed);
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
        // The game fires client setup and renderer registration only on a client, never on a
        // dedicated server; here every boot posts both.
        ModLoader.postEvent(new FMLClientSetupEvent());
        ModLoader.postEvent(new EntityRenderersEvent.RegisterRenderers());
        final var server = new MinecraftServer(datapacks, seed);
        server.reloadResources();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.commands.getDispatcher()));
        JeiStarter.start();
        // A player named Dev is logged in at boot here, where the game's server starts with no
        // players.
        server.playerList.placeNewPlayer(new ServerPlayer(server, server.overworld, "Dev"));
        return server;
    }

    public void reloadResources() {
        final var resourceManager = new MultiPackResourceManager("data", datapacks);
        final var biomes = Biomes.createRegistry();
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, biomes)) {
            TagLoader.loadTags(resourceManager, registry);
        }
        final var damageTypes = load(resourceManager, Registries.DAMAGE_TYPE, json -> DamageType.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
        reloadableRegistries = ReloadableServerRegistries.load(resourceManager);
        final var configured = load(resourceManager, Registries.CONFIGURED_FEATURE, json -> ConfiguredFeature.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
        // Only the feature reference is read here; the placement modifiers that the game reads
        // from the file are skipped.
        final var placed = load(resourceManager, Registries.PLACED_FEATURE, json -> {
            final var featureId = ResourceLocation.parse(json.getAsJsonObject().get("feature").getAsString());
            return new PlacedFeature(configured.getHolder(featureId).orElseThrow(() -> new IllegalStateException("unknown configured feature " + featureId)));
        });
        registryAccess = new RegistryAccess.ImmutableRegistryAccess(List.of(biomes, damageTypes, configured, placed));
        final var listeners = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners();
        for (var listener : listeners) {
            if (listener instanceof ResourceManagerReloadListener reloadListener) {
                reloadListener.onResourceManagerReload(resourceManager);
                System.out.println("[data] reloaded " + listener.getClass().getSimpleName());
            }
        }
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(registryAccess));
    }

    private static <T> Registry<T> load(ResourceManager resourceManager, ResourceKey<Registry<T>> key, Function<JsonElement, T> decoder) {
        final var registry = new MappedRegistry<T>(key);
        final var dir = key.location().getPath();
        final var kind = dir.substring(dir.lastIndexOf('/') + 1);
        final var files = FileToIdConverter.json(dir);
        files.listMatchingResources(resourceManager).forEach((file, resource) -> {
            final var id = files.fileToId(file);
            try (var reader = resource.openAsReader()) {
                Registry.register(registry, id, decoder.apply(JsonParser.parseReader(reader)));
                System.out.println("[data] " + kind + " " + id);
            } catch (Exception e) {
                // A failing file is printed and skipped here; the game fails the whole registry
                // load instead.
                System.out.println("[error] " + kind + " " + id + ": " + e.getMessage());
            }
        });
        return registry;
    }

    public void tickServer() {
        for (var player : List.copyOf(playerList.getPlayers())) {
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
            player.tick();
        }
        overworld.tick();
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

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        // Only the overworld exists here; any other dimension gives null, where the game returns
        // its loaded level.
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
