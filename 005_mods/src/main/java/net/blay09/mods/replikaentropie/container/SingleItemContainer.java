/*
 * Holds a single item stack in slot 0 behind the container interface. Reads and removals on any
 * other slot give the empty-stack constant, and writes to other slots are dropped. Marking it
 * changed does nothing.
 */
package net.blay09.mods.replikaentropie.container;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_8181;

public class SingleItemContainer implements class_8181 {

    /**
     * Starts as the empty-stack constant, so slot 0 is null only if a caller stores null.
     */
    private class_1799 itemStack = class_1799.field_8037;

    public SingleItemContainer() {
    }

    public SingleItemContainer(class_1799 itemStack) {
        this.itemStack = itemStack;
    }

    @Override
    public class_1799 method_5438(int slot) {
        if (slot == 0) {
            return itemStack;
        }

        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        if (slot == 0) {
            // Removal is passed to the held stack itself and the field is not reassigned here.
            return itemStack.method_7971(amount);
        }

        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 itemStack) {
        if (slot == 0) {
            this.itemStack = itemStack;
        }
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 playerEntity) {
        // Any player may use it, with no checks.
        return true;
    }
}
