/*
 * Hooks the mod into JEI, which finds the class through its annotation, and adds an information
 * page for the cursed key item.
 */
package net.blay09.mods.cursedchests.compat.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.item.ModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class CursedChestsJEI implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return CursedChests.id("jei");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The text is a translation key resolved on the client, so the wording lives in the
        // language files.
        registration.addIngredientInfo(ModItems.cursedKey, Component.translatable("jei.cursedchests.cursed_key.info"));
    }
}
