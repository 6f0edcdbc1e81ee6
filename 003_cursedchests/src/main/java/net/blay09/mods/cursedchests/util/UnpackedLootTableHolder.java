package net.blay09.mods.cursedchests.util;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * BlockEntities implementing this interface are able to hold onto the original loot table ResourceLocation after
 * being unpacked.
 */
public interface UnpackedLootTableHolder {
    /**
     * Empty when no loot table id has been recorded for this block entity.
     */
    Optional<ResourceLocation> getUnpackedLootTable();
    void setUnpackedLootTable(ResourceLocation lootTableId);
}
