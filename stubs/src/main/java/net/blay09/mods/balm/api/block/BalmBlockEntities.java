// Stand-in for balm's BalmBlockEntities.
package net.blay09.mods.balm.api.block;

import java.util.function.Supplier;

import net.blay09.mods.balm.api.BalmRegistries;
import net.blay09.mods.balm.api.DeferredObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public record BalmBlockEntities(BalmRegistries registries) {

    public <T extends BlockEntity> DeferredObject<BlockEntityType<T>> registerBlockEntity(ResourceLocation identifier, BlockEntityType.BlockEntitySupplier<T> factory, Supplier<Block[]> blocks) {
        return (DeferredObject<BlockEntityType<T>>) (Object) registries.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id -> BlockEntityType.Builder.of(factory, blocks.get()).build(null), identifier);
    }
}
