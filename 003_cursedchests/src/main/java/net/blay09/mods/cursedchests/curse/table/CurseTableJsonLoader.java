/*
 * Rebuilds the CurseTables registry on each resource reload from every JSON file under the
 * cursedchests_curse_tables folder. Each file is decoded with CurseTable.CODEC. It is then
 * registered under an id built from its namespace and its path inside that folder.
 */
package net.blay09.mods.cursedchests.curse.table;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurseTableJsonLoader implements ResourceManagerReloadListener {

    private static final Logger logger = LoggerFactory.getLogger(CurseTableJsonLoader.class);

    private static final FileToIdConverter JSONS = FileToIdConverter.json("cursedchests_curse_tables");

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        // Clearing first drops tables whose files are gone. A file that now fails to parse is left
        // out rather than kept from the previous load.
        CurseTables.clear();
        for (Map.Entry<ResourceLocation, Resource> entry : JSONS.listMatchingResources(resourceManager).entrySet()) {
            final ResourceLocation resourceId = entry.getKey();
            try (final BufferedReader reader = entry.getValue().openAsReader()) {
                final JsonElement json = JsonParser.parseReader(reader);
                final CurseTable table = CurseTable.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();

                // For example, foo:cursedchests_curse_tables/chests/vault.json becomes
                // foo:chests/vault.
                final ResourceLocation id = ResourceLocation.fromNamespaceAndPath(resourceId.getNamespace(), resourceId.getPath()
                        .replace("cursedchests_curse_tables/", "")
                        .replace(".json", ""));
                CurseTables.registerTable(id, table);
            } catch (Exception e) {
                logger.error("Parsing error loading curse table data file at {}", resourceId, e);
            }
        }
    }
}
