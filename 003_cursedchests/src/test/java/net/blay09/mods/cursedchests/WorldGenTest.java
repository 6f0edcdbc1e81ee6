/*
 * Runs the generate command through the run helper and checks what lands in the level. In plains,
 * the chest at 60 70 0 must be a dry, sideways-facing cursed chest with mossy cobblestone
 * decorations under it and three table ids in its block entity data. Ocean over pre-placed water
 * must give the waterlogged copper tier, and nether wastes must give the netherite tier.
 */
package net.blay09.mods.cursedchests;

import net.blay09.mods.cursedchests.block.CursedChestBlock;
import net.blay09.mods.cursedchests.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class WorldGenTest extends GameTest {

    /**
     * Counts mossy cobblestone among the 25 blocks of the 5x5 square one layer under pos, with dx
     * and dz each running from -2 to 2, so the result is between 0 and 25.
     */
    private static long decorations(BlockPos pos) {
        long count = 0;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (level().getBlockState(pos.offset(dx, -1, dz)).is(BuiltInRegistries.BLOCK.get(ResourceLocation.withDefaultNamespace("mossy_cobblestone")))) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    void generationPlacesTheTiersChestInTaggedBiomes() {
        final BlockPos pos = new BlockPos(60, 70, 0);
        run("generate 60 70 0 minecraft:plains");
        final BlockState state = level().getBlockState(pos);
        assertTrue(state.is(ModBlocks.cursedChest));
        assertFalse(state.getValue(CursedChestBlock.WATERLOGGED));
        // Only horizontal directions have a step Y of 0, so this rejects a chest facing up or
        // down.
        assertTrue(state.getValue(CursedChestBlock.FACING).getStepY() == 0);
        // Two or three decorations go into the 5x5 square below; one target may be picked twice.
        assertTrue(decorations(pos) >= 1 && decorations(pos) <= 3);
        // saveWithoutMetadata leaves out the id and position entries, so the tag holds only the
        // block entity's own fields, where the table ids are read as strings.
        final CompoundTag tag = level().getBlockEntity(pos).saveWithoutMetadata(level().registryAccess());
        assertEquals("cursedchests:cursed_chest", tag.getString("CurseTable"));
        assertEquals("cursedchests:destroy/cursed_chest", tag.getString("DestroyCurseTable"));
        assertEquals("cursedchests:cursed_chest/cursed_chest", tag.getString("LootTable"));

        // The water goes in first, so the chest generated at 70 70 0 sits in it and can be checked
        // as waterlogged; the three commands run in this order.
        run("setblock 70 70 0 minecraft:water", "generate 70 70 0 minecraft:ocean", "generate 80 70 0 minecraft:nether_wastes");
        assertTrue(level().getBlockState(new BlockPos(70, 70, 0)).is(ModBlocks.cursedCopperChest));
        assertTrue(level().getBlockState(new BlockPos(70, 70, 0)).getValue(CursedChestBlock.WATERLOGGED));
        assertTrue(level().getBlockState(new BlockPos(80, 70, 0)).is(ModBlocks.cursedNetheriteChest));
    }
}
