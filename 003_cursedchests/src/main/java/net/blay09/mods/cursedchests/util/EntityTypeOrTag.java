/*
 * Holds one entity type or an entity type tag, read and written through
 * BonusCodecs.ENTITY_TYPE_OR_TAG.
 */
package net.blay09.mods.cursedchests.util;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public record EntityTypeOrTag(Either<EntityType<?>, TagKey<EntityType<?>>> value) {
    public static final Codec<EntityTypeOrTag> CODEC = BonusCodecs.ENTITY_TYPE_OR_TAG.xmap(
            EntityTypeOrTag::new,
            EntityTypeOrTag::value
    );

    public static EntityTypeOrTag of(EntityType<?> type) {
        return new EntityTypeOrTag(Either.left(type));
    }

    public static EntityTypeOrTag of(TagKey<EntityType<?>> tag) {
        return new EntityTypeOrTag(Either.right(tag));
    }

    public boolean is(EntityType<?> type) {
        // A single type matches only by reference equality with the given type; a tag matches when
        // type.is reports membership.
        return value.map(it -> it == type, type::is);
    }
}
