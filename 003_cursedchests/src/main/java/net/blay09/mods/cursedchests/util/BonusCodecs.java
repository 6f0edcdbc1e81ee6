/*
 * Shared codecs for the or-tag records: each tries an object with an id field first and falls back
 * to one with a tag field.
 */
package net.blay09.mods.cursedchests.util;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class BonusCodecs {
    public static Codec<Ingredient> INGREDIENT = Ingredient.CODEC;
    /**
     * Codec.either tries the left codec first, so {"id": "minecraft:zombie"} decodes as a single
     * entity type, while an object holding only a tag field fails the left side and decodes as a
     * tag.
     */
    public static final Codec<Either<EntityType<?>, TagKey<EntityType<?>>>> ENTITY_TYPE_OR_TAG = Codec.either(
            BuiltInRegistries.ENTITY_TYPE.byNameCodec().fieldOf("id").codec(),
            TagKey.codec(Registries.ENTITY_TYPE).fieldOf("tag").codec()
    );
    public static final Codec<Either<Block, TagKey<Block>>> BLOCK_OR_TAG = Codec.either(
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("id").codec(),
            TagKey.codec(Registries.BLOCK).fieldOf("tag").codec()
    );
}
