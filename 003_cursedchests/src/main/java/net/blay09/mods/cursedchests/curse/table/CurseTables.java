/*
 * Holds curse tables by id in one static map. The reload loader fills it, and get reads from it,
 * returning empty for an unknown id.
 */
package net.blay09.mods.cursedchests.curse.table;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class CurseTables {
    private static final Map<ResourceLocation, CurseTable> registry = new HashMap<>();

    public static void registerTable(ResourceLocation id, CurseTable table) {
        // Registering again under an existing id replaces the earlier table.
        registry.put(id, table);
    }

    public static Optional<CurseTable> get(ResourceLocation id) {
        return Optional.ofNullable(registry.get(id));
    }

    public static void clear() {
        registry.clear();
    }

    public static Stream<ResourceLocation> getCurseTableIds() {
        return registry.keySet().stream();
    }
}
