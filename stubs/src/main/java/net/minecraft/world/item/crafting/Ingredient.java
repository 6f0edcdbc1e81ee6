// Stand-in for Ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient {
    private static final Codec<Either<Item, TagKey<Item>>> VALUE_CODEC = Codec.either(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").codec(),
            TagKey.codec(Registries.ITEM).fieldOf("tag").codec());
    public static final Codec<Ingredient> CODEC = Codec.either(VALUE_CODEC.listOf(), VALUE_CODEC).xmap(
            either -> new Ingredient(either.map(list -> list, List::of)),
            ingredient -> ingredient.values.size() == 1 ? Either.right(ingredient.values.get(0)) : Either.left(ingredient.values));

    private final List<Either<Item, TagKey<Item>>> values;

    private Ingredient(List<Either<Item, TagKey<Item>>> values) {
        this.values = values;
    }

    /**
     * Builds a new array of one-item stacks on each call; the game computes it once and reuses it.
     */
    public ItemStack[] getItems() {
        return values.stream()
                .flatMap(value -> value.map(Stream::of, tag -> StreamSupport.stream(BuiltInRegistries.ITEM.getTagOrEmpty(tag).spliterator(), false).map(Holder::value)))
                .map(ItemStack::new)
                .toArray(ItemStack[]::new);
    }
}
