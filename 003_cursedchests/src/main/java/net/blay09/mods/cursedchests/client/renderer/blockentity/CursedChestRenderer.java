/*
 * Renders cursed chests with the vanilla chest renderer but swaps the chest texture by block. Each
 * variant block maps to its own material on the chest sheet, and any other block falls back to the
 * plain cursed chest material. The chest type passed in by the renderer is ignored, so single
 * chests and left and right halves all use the same material.
 */
package net.blay09.mods.cursedchests.client.renderer.blockentity;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.block.ModBlocks;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

public class CursedChestRenderer extends ChestRenderer<CursedChestBlockEntity> {
    public static final Material MATERIAL = new Material(Sheets.CHEST_SHEET, CursedChests.id("entity/chest/cursed_chest"));
    public static final Material COPPER_MATERIAL = new Material(Sheets.CHEST_SHEET, CursedChests.id("entity/chest/cursed_copper_chest"));
    public static final Material IRON_MATERIAL = new Material(Sheets.CHEST_SHEET, CursedChests.id("entity/chest/cursed_iron_chest"));
    public static final Material GOLD_MATERIAL = new Material(Sheets.CHEST_SHEET, CursedChests.id("entity/chest/cursed_gold_chest"));
    public static final Material DIAMOND_MATERIAL = new Material(Sheets.CHEST_SHEET, CursedChests.id("entity/chest/cursed_diamond_chest"));
    public static final Material NETHERITE_MATERIAL = new Material(Sheets.CHEST_SHEET, CursedChests.id("entity/chest/cursed_netherite_chest"));

    public CursedChestRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Ignores chestType and defers to the static lookup, so the texture choice depends only on the
     * block state.
     */
    @Override
    protected Material getMaterial(CursedChestBlockEntity blockEntity, ChestType chestType) {
        return getMaterial(blockEntity);
    }

    /**
     * Needs no renderer instance. It tests the block state against each variant block in turn, and
     * the first match wins.
     */
    public static Material getMaterial(CursedChestBlockEntity cursedChestBlockEntity) {
        final BlockState blockState = cursedChestBlockEntity.getBlockState();
        if (blockState.is(ModBlocks.cursedCopperChest)) {
            return COPPER_MATERIAL;
        } else if (blockState.is(ModBlocks.cursedIronChest)) {
            return IRON_MATERIAL;
        } else if (blockState.is(ModBlocks.cursedGoldChest)) {
            return GOLD_MATERIAL;
        } else if (blockState.is(ModBlocks.cursedDiamondChest)) {
            return DIAMOND_MATERIAL;
        } else if (blockState.is(ModBlocks.cursedNetheriteChest)) {
            return NETHERITE_MATERIAL;
        }

        // Reached for the base cursed chest and for any block not listed above.
        return MATERIAL;
    }
}
