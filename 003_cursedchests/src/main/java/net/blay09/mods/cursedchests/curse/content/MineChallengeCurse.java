/*
 * Configuration for a mining challenge. createInstance samples a block count and a duration and
 * fixes the target to one block. A tag target resolves to the first block the registry yields for
 * that tag, or to cobblestone when the tag is empty. New instances therefore hold a plain block
 * and start at zero mined.
 */
package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.curse.CurseDuration;
import net.blay09.mods.cursedchests.util.BlockOrTag;
import net.blay09.mods.cursedchests.util.NumberProvider;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record MineChallengeCurse(BlockOrTag block, NumberProvider count, CurseDuration duration) implements Curse {

    public static final ResourceLocation ID = CursedChests.id("mine");
    /**
     * block and count are required, and a missing duration decodes as infinite.
     */
    public static final MapCodec<MineChallengeCurse> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            BlockOrTag.CODEC.fieldOf("block").forGetter(MineChallengeCurse::block),
            NumberProvider.CODEC.fieldOf("count").forGetter(MineChallengeCurse::count),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(MineChallengeCurse::duration)
    ).apply(it, MineChallengeCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource randomSource) {
        int count = this.count.getInt(randomSource);
        // The first lambda keeps a direct block. The tag lambda returns from inside the loop on
        // its first element, so later tag members are never chosen.
        Block block = this.block.value().map(it -> it, it -> {
            for (Holder<Block> value : BuiltInRegistries.BLOCK.getTagOrEmpty(it)) {
                return value.value();
            }
            return Blocks.COBBLESTONE;
        });
        return new MineChallengeCurseInstance(BlockOrTag.of(block), count, 0, duration.asTicks(randomSource));
    }
}
