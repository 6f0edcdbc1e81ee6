// Stand-in for JEI's JeiStarter: runs plugins, keeps info pages.
package mezz.jei.library.startup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import org.objectweb.asm.Type;

public class JeiStarter {
    private static final Map<Item, List<Component>> INFO = new HashMap<>();

    public static void start() {
        final IRecipeRegistration registration = (ingredient, pages) -> {
            final var item = ingredient.asItem();
            INFO.computeIfAbsent(item, it -> new ArrayList<>()).addAll(List.of(pages));
            System.out.println("[jei] info " + BuiltInRegistries.ITEM.getKey(item));
        };
        ModList.get().getAllScanData().stream().flatMap(it -> it.getAnnotations().stream())
                .filter(it -> it.annotationType().equals(Type.getType(JeiPlugin.class))).forEach(it -> {
                    try {
                        final var plugin = (IModPlugin) Class.forName(it.clazz().getClassName()).getConstructor().newInstance();
                        System.out.println("[jei] plugin " + plugin.getPluginUid());
                        // Each plugin gets only registerRecipes here, with info pages kept in a
                        // map, whereas JEI runs many more registration steps before building its
                        // runtime.
                        plugin.registerRecipes(registration);
                    } catch (ReflectiveOperationException e) {
                        System.out.println("[error] jei plugin " + it.clazz().getClassName() + ": " + e);
                    }
                });
    }

    public static List<Component> getIngredientInfo(ItemStack stack) {
        return INFO.getOrDefault(stack.getItem(), List.of());
    }
}
