// Stand-in for balm's BalmLootModifier.
package net.blay09.mods.balm.api.loot;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface BalmLootModifier {
    void apply(LootContext context, List<ItemStack> list);
}
