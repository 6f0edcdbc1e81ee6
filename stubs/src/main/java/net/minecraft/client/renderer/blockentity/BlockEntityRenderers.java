// Stand-in for the game's (Minecraft 1.21.1) BlockEntityRenderers: providers by type, each renderer created once.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import org.jetbrains.annotations.Nullable;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        RENDERERS.remove(type);
        System.out.println("[render] renderer for " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(T blockEntity) {
        return (BlockEntityRenderer<T>) RENDERERS.computeIfAbsent(blockEntity.getType(), type -> {
            final var provider = PROVIDERS.get(type);
            return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context());
        });
    }
}
