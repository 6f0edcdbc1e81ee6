/*
 * Entity type tag keys for killable entities, split into overworld and nether sets; membership is
 * defined by tag data, not here.
 */
package net.blay09.mods.cursedchests.tag;

import net.blay09.mods.cursedchests.CursedChests;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class ModEntityTypeTags {
    public final static TagKey<EntityType<?>> KILLABLE_OVERWORLD = TagKey.create(Registries.ENTITY_TYPE, CursedChests.id("killable/overworld"));
    public final static TagKey<EntityType<?>> KILLABLE_NETHER = TagKey.create(Registries.ENTITY_TYPE, CursedChests.id("killable/nether"));
}
