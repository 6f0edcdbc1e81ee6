/*
 * Builds curses from a loot table. A table holds pools, and each pool holds weighted curse entries
 * and a roll count. CODEC reads the whole tree, with rolls and weight defaulting to 1. generate
 * walks the pools in order, draws one weighted entry per roll, and returns every picked curse in a
 * single list.
 */
package net.blay09.mods.cursedchests.curse.table;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.curse.CurseTypeRegistry;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.Weight;
import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandom;

public record CurseTable(List<CursePool> pools) {

    public record WeightedCurseEntry(Curse curse, Weight weight) implements WeightedEntry {
        public static final Codec<WeightedCurseEntry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                CurseTypeRegistry.CODEC.fieldOf("curse").forGetter(WeightedCurseEntry::curse),
                Weight.CODEC.optionalFieldOf("weight", Weight.of(1)).forGetter(WeightedCurseEntry::weight)
        ).apply(instance, WeightedCurseEntry::new));

        @Override
        public Weight getWeight() {
            return weight;
        }
    }

    public record CursePool(int rolls, List<WeightedCurseEntry> entries) {
        public static final Codec<CursePool> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.optionalFieldOf("rolls", 1).forGetter(CursePool::rolls),
                WeightedCurseEntry.CODEC.listOf().fieldOf("entries").forGetter(CursePool::entries)
        ).apply(instance, CursePool::new));
    }

    public static final Codec<CurseTable> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            CursePool.CODEC.listOf().fieldOf("pools").forGetter(CurseTable::pools)
    ).apply(instance, CurseTable::new));

    public List<Curse> generate(RandomSource random) {
        ArrayList<Curse> result = new ArrayList<>();
        for (CursePool pool : pools) {
            // A negative roll count is treated as zero, so that pool adds nothing.
            int rolls = Math.max(0, pool.rolls());
            for (int i = 0; i < rolls; ++i) {
                // Rolls are independent, so the same curse can appear more than once. With entry A
                // at weight 3 and entry B at weight 1, each roll picks A three times in four. An
                // empty entry list yields no item, and that roll adds nothing.
                WeightedRandom.getRandomItem(random, pool.entries)
                        .ifPresent(entry -> result.add(entry.curse()));
            }
        }
        return result;
    }

}
