/*
 * Block tag keys in the mod's namespace: one grouping the cursed chest blocks and two mineable
 * keys split into overworld and nether, whose members come from tag data.
 */
package net.blay09.mods.cursedchests.tag;

import net.blay09.mods.cursedchests.CursedChests;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModBlockTags {
    public final static TagKey<Block> CURSED_CHESTS = TagKey.create(Registries.BLOCK, CursedChests.id("cursed_chests"));
    public final static TagKey<Block> MINEABLE_OVERWORLD = TagKey.create(Registries.BLOCK, CursedChests.id("mineable/overworld"));
    public final static TagKey<Block> MINEABLE_NETHER = TagKey.create(Registries.BLOCK, CursedChests.id("mineable/nether"));
}
