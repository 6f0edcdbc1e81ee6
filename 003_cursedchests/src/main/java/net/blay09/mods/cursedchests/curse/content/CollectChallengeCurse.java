package net.blay09.mods.cursedchests.curse.content;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.api.Curse;
import net.blay09.mods.cursedchests.api.CurseInstance;
import net.blay09.mods.cursedchests.curse.CurseDuration;
import net.blay09.mods.cursedchests.util.BonusCodecs;
import net.blay09.mods.cursedchests.util.NumberProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Definition of a collect challenge: pick up a number of items matching an ingredient before the
 * duration runs out. When absent, duration defaults to INFINITE.
 */
public record CollectChallengeCurse(Ingredient item, NumberProvider count, CurseDuration duration) implements Curse {

    public static final ResourceLocation ID = CursedChests.id("collect");
    public static final MapCodec<CollectChallengeCurse> CODEC = RecordCodecBuilder.mapCodec(it -> it.group(
            BonusCodecs.INGREDIENT.fieldOf("item").forGetter(CollectChallengeCurse::item),
            NumberProvider.CODEC.fieldOf("count").forGetter(CollectChallengeCurse::count),
            CurseDuration.CODEC.fieldOf("duration").orElse(CurseDuration.INFINITE).forGetter(CollectChallengeCurse::duration)
    ).apply(it, CollectChallengeCurse::new));

    @Override
    public CurseInstance createInstance(RandomSource randomSource) {
        // The target count is rolled once per instance, so it stays fixed for the life of the
        // curse.
        int count = this.count.getInt(randomSource);
        // The ingredient is narrowed to the first item it yields, or cobblestone when it yields
        // none. Only that item then counts toward the challenge.
        ItemStack[] items = this.item.getItems();
        Item item = items.length > 0 ? items[0].getItem() : Items.COBBLESTONE;
        // Starts with nothing collected. The instance is never tethered.
        return new CollectChallengeCurseInstance(item, count, 0, duration.asTicks(randomSource));
    }
}
