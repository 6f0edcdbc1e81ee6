// Stand-in for balm's BalmItems.
package net.blay09.mods.balm.api.item;

import java.util.function.Function;
import java.util.function.Supplier;

import net.blay09.mods.balm.api.BalmRegistries;
import net.blay09.mods.balm.api.DeferredObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public record BalmItems(BalmRegistries registries) {

    public DeferredObject<Item> registerItem(Function<ResourceLocation, Item> factory, ResourceLocation identifier) {
        return registries.register(BuiltInRegistries.ITEM, factory, identifier);
    }

    public DeferredObject<CreativeModeTab> registerCreativeModeTab(Supplier<ItemStack> iconSupplier, ResourceLocation identifier) {
        return registries.register(BuiltInRegistries.CREATIVE_MODE_TAB, id -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + id.getNamespace() + "." + id.getPath()))
                .icon(iconSupplier)
                .displayItems((parameters, output) -> BuiltInRegistries.ITEM.holders()
                        .filter(it -> it.key().location().getNamespace().equals(id.getNamespace()))
                        .forEach(it -> output.accept(it.value())))
                .build(), identifier);
    }

    public static Item.Properties itemProperties(ResourceLocation identifier) {
        return new Item.Properties();
    }

    public static BlockItem blockItem(Block block, ResourceLocation identifier) {
        return new BlockItem(block, itemProperties(identifier));
    }
}
