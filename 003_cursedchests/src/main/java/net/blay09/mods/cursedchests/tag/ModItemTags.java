/*
 * Item tag keys in the mod's namespace, grouped into chest and key item sets, per-tier unlock
 * sets, and collectible sets split by dimension. Each constant only names a tag; the items in it
 * come from loaded tag data.
 */
package net.blay09.mods.cursedchests.tag;

import net.blay09.mods.cursedchests.CursedChests;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {
    public final static TagKey<Item> CURSED_CHESTS = TagKey.create(Registries.ITEM, CursedChests.id("cursed_chests"));
    public final static TagKey<Item> CURSED_KEYS = TagKey.create(Registries.ITEM, CursedChests.id("cursed_keys"));
    /**
     * One unlock tag per chest tier, matching the tiers in the biome tags, so the unlocking items
     * for each tier are set separately.
     */
    public final static TagKey<Item> UNLOCKS_CURSED_CHEST = TagKey.create(Registries.ITEM, CursedChests.id("unlocks_cursed_chest"));
    public final static TagKey<Item> UNLOCKS_COPPER_CHEST = TagKey.create(Registries.ITEM, CursedChests.id("unlocks_copper_chest"));
    public final static TagKey<Item> UNLOCKS_IRON_CHEST = TagKey.create(Registries.ITEM, CursedChests.id("unlocks_iron_chest"));
    public final static TagKey<Item> UNLOCKS_GOLD_CHEST = TagKey.create(Registries.ITEM, CursedChests.id("unlocks_gold_chest"));
    public final static TagKey<Item> UNLOCKS_DIAMOND_CHEST = TagKey.create(Registries.ITEM, CursedChests.id("unlocks_diamond_chest"));
    public final static TagKey<Item> UNLOCKS_NETHERITE_CHEST = TagKey.create(Registries.ITEM, CursedChests.id("unlocks_netherite_chest"));
    /**
     * Collectible items are split into overworld and nether, like the block and entity type tags.
     */
    public final static TagKey<Item> COLLECTIBLE_OVERWORLD = TagKey.create(Registries.ITEM, CursedChests.id("collectible/overworld"));
    public final static TagKey<Item> COLLECTIBLE_NETHER = TagKey.create(Registries.ITEM, CursedChests.id("collectible/nether"));
}
