/*
 * Makes the player's main inventory act as a 3x3 crafting grid. Each grid index is translated with
 * getInventorySlot, and reads and writes go straight to InventoryPlayer. Removals and writes
 * notify the container, so the result is recomputed against the player's live items.
 */
package net.blay09.mods.craftcraft.container;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public class InventoryIntegratedCrafting extends InventoryCrafting {

    private final InventoryPlayer inventoryPlayer;
    private final Container eventHandler;

    public InventoryIntegratedCrafting(Container container, InventoryPlayer inventoryPlayer) {
        super(container, 3, 3);
        this.inventoryPlayer = inventoryPlayer;
        this.eventHandler = container;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return inventoryPlayer.func_70301_a(getInventorySlot(i));
    }

    @Override
    public ItemStack func_70304_b(int i) {
        // Returns the mapped player stack but leaves it in place.
        return func_70301_a(i);
    }

    @Override
    public ItemStack func_70298_a(int i, int count) {
        ItemStack oldStack = inventoryPlayer.func_70301_a(getInventorySlot(i));
        ItemStack itemStack = oldStack;
        if (itemStack != null) {
            // If the whole stack is taken, the player slot is cleared and the original stack
            // object is returned.
            if (itemStack.field_77994_a <= count) {
                inventoryPlayer.func_70299_a(getInventorySlot(i), null);
                eventHandler.func_75130_a(this);
                return itemStack;
            }
            // Otherwise func_77979_a(count) yields the returned part. The player slot is cleared
            // only if oldStack's field_77994_a has fallen to 0.
            itemStack = itemStack.func_77979_a(count);
            if (oldStack.field_77994_a == 0) {
                inventoryPlayer.func_70299_a(getInventorySlot(i), null);
            }
            eventHandler.func_75130_a(this);
            return itemStack;
        }
        return null;
    }

    @Override
    public void func_70299_a(int i, ItemStack itemStack) {
        inventoryPlayer.func_70299_a(getInventorySlot(i), itemStack);
        eventHandler.func_75130_a(this);
    }

    // Maps a 3x3 grid index onto the rightmost three columns of the player's main inventory
    public int getInventorySlot(int i) {
        // Each row adds 9, starting at 15, 24 and 33. For example, i=4 gives 15+4-3+9=25, matching
        // container slots 0 to 8.
        if(i < 3) {
            return 6 + i + 9;
        } else if(i < 6) {
            return 15 + i - 3 + 9;
        } else {
            if(i < 9) {
                return 24 + i - 6 + 9;
            }
        }
        // Indices of 9 or more fall through to player index 0.
        return 0;
    }
}
