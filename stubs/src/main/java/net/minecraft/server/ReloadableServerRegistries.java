// Stand-in for the game's (Minecraft 1.21.1) ReloadableServerRegistries: the data packs' loot tables.
package net.minecraft.server;

import java.io.Reader;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    // Reads loot_table/**.json; a broken file is reported and skipped.
    public static Holder load(ResourceManager resourceManager) {
        final var files = FileToIdConverter.json("loot_table");
        final Map<ResourceLocation, LootTable> tables = new TreeMap<>();
        files.listMatchingResources(resourceManager).forEach((file, resource) -> {
            final var id = files.fileToId(file);
            try (Reader reader = resource.openAsReader()) {
                tables.put(id, LootTable.fromJson(id, JsonParser.parseReader(reader).getAsJsonObject()));
                System.out.println("[data] loot_table " + id);
            } catch (Exception e) {
                System.out.println("[error] loot_table " + id + ": " + e.getMessage());
            }
        });
        return new Holder(tables);
    }

    public static class Holder {
        private final Map<ResourceLocation, LootTable> lootTables;

        private Holder(Map<ResourceLocation, LootTable> lootTables) {
            this.lootTables = lootTables;
        }

        // LootTable.EMPTY for an unknown id.
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key.location(), LootTable.EMPTY);
        }

        public Collection<ResourceLocation> getKeys(ResourceKey<? extends Registry<?>> registryKey) {
            return registryKey == Registries.LOOT_TABLE ? lootTables.keySet() : List.of();
        }
    }
}
