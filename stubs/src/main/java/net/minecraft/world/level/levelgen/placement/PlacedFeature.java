// Stand-in for the game's (Minecraft 1.21.1) PlacedFeature: a configured feature plus its placement list, kept as raw JSON and not simulated.
package net.minecraft.world.level.levelgen.placement;

import java.io.Reader;
import java.util.List;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<JsonElement> placement) {
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.value().place(level, random, origin);
    }

    // Host data load: worldgen/configured_feature then worldgen/placed_feature into two new registries
    // (CONFIGURED_FEATURE, PLACED_FEATURE); a broken file is reported and skipped.
    public static List<Registry<?>> loadFeatures(ResourceManager resourceManager) {
        final var configured = new MappedRegistry<ConfiguredFeature<?, ?>>(Registries.CONFIGURED_FEATURE);
        final var placed = new MappedRegistry<PlacedFeature>(Registries.PLACED_FEATURE);
        read(resourceManager, "configured_feature", (id, json) ->
                Registry.register(configured, id, ConfiguredFeature.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow()));
        read(resourceManager, "placed_feature", (id, json) -> {
            final JsonObject object = json.getAsJsonObject();
            final var featureId = ResourceLocation.parse(object.get("feature").getAsString());
            final Holder<ConfiguredFeature<?, ?>> feature = configured.getHolder(ResourceKey.create(Registries.CONFIGURED_FEATURE, featureId))
                    .orElseThrow(() -> new IllegalStateException("unknown configured feature " + featureId));
            final List<JsonElement> placement = object.has("placement") ? object.getAsJsonArray("placement").asList() : List.of();
            Registry.register(placed, id, new PlacedFeature(feature, placement));
        });
        return List.of(configured, placed);
    }

    private static void read(ResourceManager resourceManager, String kind, BiConsumer<ResourceLocation, JsonElement> loader) {
        final var converter = FileToIdConverter.json("worldgen/" + kind);
        converter.listMatchingResources(resourceManager).forEach((file, resource) -> {
            final var id = converter.fileToId(file);
            try (Reader reader = resource.openAsReader()) {
                loader.accept(id, JsonParser.parseReader(reader));
                System.out.println("[data] " + kind + " " + id);
            } catch (Exception e) {
                System.out.println("[error] " + kind + " " + id + ": " + e.getMessage());
            }
        });
    }
}
