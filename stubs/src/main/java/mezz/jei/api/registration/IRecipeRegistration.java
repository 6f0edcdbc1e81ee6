// Stand-in for JEI's IRecipeRegistration.
package mezz.jei.api.registration;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * Declares only one method, while JEI's interface has many more.
 */
public interface IRecipeRegistration {
    void addIngredientInfo(ItemLike ingredient, Component... descriptionComponents);
}
