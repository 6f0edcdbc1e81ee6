// Stand-in for the game's (Minecraft 1.21.1) AbstractContainerMenu: an open menu and its slots (no syncing or clicks here).
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }
}
