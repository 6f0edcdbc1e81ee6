// Stand-in for ReloadableServerRegistries.
package net.minecraft.server;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static Holder load(ResourceManager resourceManager) {
        Map<ResourceLocation, LootTable> tables = new TreeMap<>();
        FileToIdConverter.json("loot_table").forEachJson(resourceManager, (id, json) -> {
            tables.put(id, LootTable.fromJson(id, json.getAsJsonObject()));
            System.out.println("[data] loot_table " + id);
        });
        return new Holder(tables);
    }

    public record Holder(Map<ResourceLocation, LootTable> lootTables) {
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key.location(), LootTable.EMPTY);
        }

        public Collection<ResourceLocation> getKeys(ResourceKey<? extends Registry<?>> registryKey) {
            // Only loot tables are held here, so other keys give an empty list; the game also
            // lists predicates and item modifiers.
            return registryKey == Registries.LOOT_TABLE ? lootTables.keySet() : List.of();
        }
    }
}
