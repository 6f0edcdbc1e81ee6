// Stand-in for balm's BalmBlocks: queues a block and its block item.
package net.blay09.mods.balm.api.block;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.blay09.mods.balm.api.BalmRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BalmBlocks {

    private final BalmRegistries registries;

    public BalmBlocks(BalmRegistries registries) {
        this.registries = registries;
    }

    public void register(Function<ResourceLocation, Block> blockFactory, BiFunction<Block, ResourceLocation, BlockItem> itemFactory, ResourceLocation identifier) {
        final var block = registries.register(Registries.BLOCK, blockFactory, identifier);
        registries.register(Registries.ITEM, id -> itemFactory.apply(block.get(), id), identifier);
    }

    public static BlockBehaviour.Properties blockProperties(ResourceLocation identifier) {
        return BlockBehaviour.Properties.of();
    }
}
