/*
 * Registers one block entity type, shared by all six cursed chest blocks, and keeps its deferred
 * handle in cursedChest. The block array is built inside a supplier, so the ModBlocks fields are
 * read only when Balm calls it, not when initialize runs, and they must be set by then.
 */
package net.blay09.mods.cursedchests.block;

import net.blay09.mods.balm.api.DeferredObject;
import net.blay09.mods.balm.api.block.BalmBlockEntities;
import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {
    public static DeferredObject<BlockEntityType<CursedChestBlockEntity>> cursedChest;

    public static void initialize(BalmBlockEntities blockEntities) {
        cursedChest = blockEntities.registerBlockEntity(CursedChests.id("cursed_chest"),
                CursedChestBlockEntity::new,
                () -> {
                    return new Block[]{ModBlocks.cursedChest, ModBlocks.cursedCopperChest, ModBlocks.cursedIronChest, ModBlocks.cursedGoldChest, ModBlocks.cursedDiamondChest, ModBlocks.cursedNetheriteChest};
                });
    }
}
