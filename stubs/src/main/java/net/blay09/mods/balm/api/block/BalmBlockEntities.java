// Stand-in for balm's BalmBlockEntities: queues block entity types.
package net.blay09.mods.balm.api.block;

import java.util.function.Supplier;

import net.blay09.mods.balm.api.BalmRegistries;
import net.blay09.mods.balm.api.DeferredObject;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BalmBlockEntities {

    private final BalmRegistries registries;

    public BalmBlockEntities(BalmRegistries registries) {
        this.registries = registries;
    }

    public <T extends BlockEntity> DeferredObject<BlockEntityType<T>> registerBlockEntity(ResourceLocation identifier, BlockEntityType.BlockEntitySupplier<T> factory, Supplier<Block[]> blocks) {
        return registries.register(Registries.BLOCK_ENTITY_TYPE, id -> BlockEntityType.Builder.of(factory, blocks.get()).build(null), identifier);
    }
}
