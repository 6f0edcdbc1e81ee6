/*
 * Wraps either one block or a block tag so data can name a single block or a group, decoded
 * through the id/tag codec in BonusCodecs.
 */
package net.blay09.mods.cursedchests.util;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockOrTag(Either<Block, TagKey<Block>> value) {
    public static final Codec<BlockOrTag> CODEC = BonusCodecs.BLOCK_OR_TAG.xmap(BlockOrTag::new, BlockOrTag::value);

    public static BlockOrTag of(Block block) {
        return new BlockOrTag(Either.left(block));
    }

    public static BlockOrTag of(TagKey<Block> tag) {
        return new BlockOrTag(Either.right(tag));
    }

    /**
     * A block is tested with state.is(Block) and a tag with state.is(TagKey); map picks whichever
     * side is present.
     */
    public boolean is(BlockState state) {
        return value.map(state::is, state::is);
    }
}
