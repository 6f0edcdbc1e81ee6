/*
 * Places one cursed chest at the feature origin during world generation, but only if the block
 * already there can be replaced. The chest gets a random horizontal facing and is waterlogged when
 * the origin holds water. Its block entity then receives the loot, curse and destroy-curse tables
 * from the configuration. A few decorational blocks are then scattered in the layer just below,
 * around the chest.
 */
package net.blay09.mods.cursedchests.worldgen;

import com.mojang.serialization.Codec;

import net.blay09.mods.cursedchests.block.CursedChestBlock;
import net.blay09.mods.cursedchests.block.entity.CursedChestBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class CursedChestFeature extends Feature<CursedChestFeatureConfiguration> {
    public CursedChestFeature(Codec<CursedChestFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<CursedChestFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos pos = context.origin();
        BlockState state = level.getBlockState(pos);
        if (state.canBeReplaced()) {
            CursedChestFeatureConfiguration config = context.config();
            RandomSource random = context.random();
            // The Direction enum puts the four horizontal directions at indices 2 to 5, so 2 plus
            // nextInt(4) never picks up or down.
            Direction facing = Direction.values()[2 + random.nextInt(4)];
            FluidState fluidState = level.getFluidState(pos);
            BlockState chestState = config.chestBlock().defaultBlockState()
                    .setValue(CursedChestBlock.FACING, facing)
                    .setValue(CursedChestBlock.WATERLOGGED, fluidState.is(Fluids.WATER));
            setBlock(level, pos, chestState);
            // The table setup only runs when the placed block yields a CursedChestBlockEntity.
            if (level.getBlockEntity(pos) instanceof CursedChestBlockEntity cursedChest) {
                cursedChest.setLootTable(ResourceKey.create(Registries.LOOT_TABLE, config.lootTable()));
                cursedChest.setCurseTable(config.curseTable());
                cursedChest.setDestroyCurseTable(config.destroyCurseTable());
            }

            BlockState decorationState = config.decorationalBlock().defaultBlockState();
            // The upper bound is exclusive, so two or three decorations are wanted.
            int decorationCount = random.nextInt(2, 4);
            int placed = 0;
            int attempts = 0;
            // At most 20 tries keep crowded surroundings from looping forever, so fewer
            // decorations than wanted may end up placed.
            while (placed < decorationCount && attempts < 20) {
                attempts++;
                // Offsets span -2 to 2 on both axes, one layer below the chest; the centre column
                // is skipped so the block right under the chest is never replaced.
                int dx = random.nextInt(5) - 2;
                int dz = random.nextInt(5) - 2;
                if (dx == 0 && dz == 0) {
                    continue;
                }

                BlockPos target = pos.offset(dx, -1, dz);
                BlockState targetState = level.getBlockState(target);
                // A target is overwritten unless it is a non-air block that holds a block entity,
                // which leaves containers and similar blocks untouched.
                if (!targetState.isAir() && level.getBlockEntity(target) != null) {
                    continue;
                }

                setBlock(level, target, decorationState);
                placed++;
            }

            // Success is reported once the chest is placed, however many decorations landed.
            return true;
        }

        return false;
    }
}
