// Stand-in for NeoForge's CommonHooks: global loot modifiers.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public class CommonHooks {

    private static final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();

    public static void addLootModifier(IGlobalLootModifier modifier) {
        lootModifiers.add(modifier);
    }

    /**
     * lootTableId is ignored here; NeoForge sets it on the context for modifiers.
     */
    public static List<ItemStack> modifyLoot(ResourceLocation lootTableId, List<ItemStack> generatedLoot, LootContext context) {
        for (var modifier : lootModifiers) {
            generatedLoot = modifier.apply(generatedLoot, context);
        }
        return generatedLoot;
    }
}
