/*
 * Adds a nullable loot table id field to every RandomizableContainerBlockEntity and exposes it
 * through UnpackedLootTableHolder, so other code can cast a container to that interface to read or
 * set it.
 */
package net.blay09.mods.cursedchests.mixin;

import java.util.Optional;

import net.blay09.mods.cursedchests.util.UnpackedLootTableHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(RandomizableContainerBlockEntity.class)
public class RandomizableContainerBlockEntityMixin implements UnpackedLootTableHolder {
    private ResourceLocation unpackedLootTable;

    @Override
    public Optional<ResourceLocation> getUnpackedLootTable() {
        // A null field, whether never set or set to null, comes back as an empty Optional.
        return Optional.ofNullable(unpackedLootTable);
    }

    @Override
    public void setUnpackedLootTable(ResourceLocation id) {
        unpackedLootTable = id;
    }
}
