/*
 * Keeps a static, ordered list of curses shown on the HUD, keyed by id; the curse bar draws only
 * the first entry.
 */
package net.blay09.mods.cursedchests.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class CursedChestsHUD {

    public record DisplayedCurse(ResourceLocation id, ItemStack icon, Component title) {
    }

    private static final List<DisplayedCurse> active = new ArrayList<>();

    /**
     * Reactivating an id replaces its entry in place and keeps its position, so no id appears
     * twice; new ids are appended at the end.
     */
    public static void activateCurse(ResourceLocation id, ItemStack icon, Component title) {
        for (int i = 0; i < active.size(); i++) {
            if (active.get(i).id.equals(id)) {
                active.set(i, new DisplayedCurse(id, icon, title));
                return;
            }
        }

        active.add(new DisplayedCurse(id, icon, title));
    }

    public static void deactivateCurse(ResourceLocation id) {
        active.removeIf(it -> it.id.equals(id));
    }

    /**
     * Empty when no curse is active.
     */
    public static Optional<DisplayedCurse> getFirst() {
        return active.stream().findFirst();
    }

    public static boolean isEmpty() {
        return active.isEmpty();
    }

}
