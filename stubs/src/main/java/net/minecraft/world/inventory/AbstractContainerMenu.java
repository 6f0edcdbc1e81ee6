// Stand-in for the game's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();

    /**
     * Leaves the slot's index unset, unlike the game's addSlot.
     */
    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }
}
