// Stand-in for the game's (Minecraft 1.21.1) ResourceManager: files of the data or asset packs by id.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    // Every file under <ns>/<path>/ whose id (ns:path/..., with extension) passes the filter, sorted by id.
    Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);

    Optional<Resource> getResource(ResourceLocation id);
}
