// Stand-in for NeoForge's (21.1) IGlobalLootModifier: changes the loot of every rolled table (simplified, no codec).
package net.neoforged.neoforge.common.loot;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface IGlobalLootModifier {
    List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context);
}
