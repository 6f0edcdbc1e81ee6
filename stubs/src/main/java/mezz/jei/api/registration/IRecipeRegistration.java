// Stand-in for JEI 19's IRecipeRegistration: the info-page registration the project calls.
package mezz.jei.api.registration;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public interface IRecipeRegistration {
    void addIngredientInfo(ItemLike ingredient, Component... descriptionComponents);
}
