// Stand-in for balm's BalmLootTables.
package net.blay09.mods.balm.api.loot;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.CommonHooks;

public class BalmLootTables {
    public void registerLootModifier(ResourceLocation identifier, BalmLootModifier modifier) {
        CommonHooks.addLootModifier((generatedLoot, context) -> {
            modifier.apply(context, generatedLoot);
            return generatedLoot;
        });
    }
}
