package net.blay09.mods.cursedchests.loot;

import net.blay09.mods.balm.api.loot.BalmLootTables;
import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.item.ModItems;
import net.minecraft.world.item.ItemStack;

public class ModLoot {
    /**
     * Every roll of one of the game's chest tables (minecraft:chests/...) gets one cursed key, so
     * keys can be found. Higher keys come from the cursed chests' own loot tables.
     */
    public static void initialize(BalmLootTables lootTables) {
        lootTables.registerLootModifier(CursedChests.id("cursed_key"), (context, list) -> {
            final var id = context.getQueriedLootTableId();
            if (id.getNamespace().equals("minecraft") && id.getPath().startsWith("chests/")) {
                list.add(new ItemStack(ModItems.cursedKey));
            }
        });
    }
}
