// Stand-in for balm's BalmBlocks.
package net.blay09.mods.balm.api.block;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.blay09.mods.balm.api.BalmRegistries;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public record BalmBlocks(BalmRegistries registries) {

    public void register(Function<ResourceLocation, Block> blockFactory, BiFunction<Block, ResourceLocation, BlockItem> itemFactory, ResourceLocation identifier) {
        final var block = registries.register(BuiltInRegistries.BLOCK, blockFactory, identifier);
        registries.register(BuiltInRegistries.ITEM, id -> itemFactory.apply(block.get(), id), identifier);
    }

    public static BlockBehaviour.Properties blockProperties(ResourceLocation identifier) {
        return BlockBehaviour.Properties.of();
    }
}
