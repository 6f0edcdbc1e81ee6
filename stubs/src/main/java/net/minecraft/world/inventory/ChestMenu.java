// Stand-in for the game's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(int containerId, Inventory playerInventory, Container container) {
        // Adds no player-inventory slots, unlike the game's chest menu.
        for (int i = 0; i < container.getContainerSize(); i++) {
            addSlot(new Slot(container, i, 0, 0));
        }
    }
}
