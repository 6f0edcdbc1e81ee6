/*
 * Builds a crafting screen whose 3x3 grid is made of the player's own main-inventory slots, plus a
 * result slot that updates whenever the grid changes. InventoryCraftingWrapper exposes the player
 * slots and InventoryIntegratedCrafting exposes the grid. Both call func_75130_a when they change,
 * and func_75130_a asks CraftingManager for a match against craftMatrix and stores it in
 * craftResult. func_82846_b moves stacks between slot groups according to their index in
 * field_75151_b.
 */
package net.blay09.mods.craftcraft.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

public class ContainerInventoryCrafting extends Container {

    private final EntityPlayer entityPlayer;
    private InventoryCrafting craftMatrix;
    private IInventory craftResult = new InventoryCraftResult();

    public ContainerInventoryCrafting(EntityPlayer entityPlayer) {
        this.entityPlayer = entityPlayer;
        IInventory inventoryPlayer = new InventoryCraftingWrapper(entityPlayer.field_71071_by, this);
        craftMatrix = new InventoryIntegratedCrafting(this, entityPlayer.field_71071_by);
        int i;
        int j;
        for(i = 0; i < 3; ++i) {
            for(j = 0; j < 3; ++j) {
                // These are container slots 0 to 8, holding player indices 15 to 17, 24 to 26 and
                // 33 to 35. For example, i=1, j=2 gives 2+6+9+9=26. These are the same indices
                // getInventorySlot maps the grid to.
                this.func_75146_a(new Slot(inventoryPlayer, j + 6 + i * 9 + 9, 119 + j * 18, 20 + i * 18));
            }
        }
        for(i = 0; i < 3; ++i) {
            for(j = 0; j < 6; ++j) {
                // Container slots 9 to 26 cover the left six columns: player indices 9 to 14, 18
                // to 23 and 27 to 32.
                this.func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 20 + i * 18));
            }
        }

        for(i = 0; i < 9; ++i) {
            int x = 8 + i * 18;
            // Container slots 27 to 35 hold player indices 0 to 8. The last three are shifted 3
            // pixels, so i=6 lands at x 119, the grid's first column.
            if(i >= 6) {
                x += 3;
            }
            this.func_75146_a(new Slot(inventoryPlayer, i, x, 78));
        }
        // The result slot is added last, which gives it index 36. The check in func_82846_b
        // depends on that index.
        this.func_75146_a(new SlotCrafting(entityPlayer, craftMatrix, craftResult, 0, 193, 38));
        // Fills craftResult from the grid's current contents when the container is built.
        this.func_75130_a(craftMatrix);
    }

    @Override
    public boolean func_75145_c(EntityPlayer entityPlayer) {
        return true;
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        craftResult.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(craftMatrix, entityPlayer.field_70170_p));
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack itemStack = null;
        Slot slot = (Slot) this.field_75151_b.get(slotIndex);

        if(slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            itemStack = slotStack.func_77946_l();
            // Grid stacks merge into slots 9 to field_75151_b.size() - 1, filled from the end
            // because the flag is true.
            if(slotIndex < 9) {
                if(!this.func_75135_a(slotStack, 9, this.field_75151_b.size() - 1, true)) {
                    return null;
                }
            } else if(slotIndex == 36) {
                if(!this.func_75135_a(slotStack, 9, this.field_75151_b.size() - 1, true)) {
                    return null;
                }
                slot.func_75220_a(slotStack, itemStack);
            } else if(slotIndex >= 27) {
                if(!this.func_75135_a(slotStack, 9, this.field_75151_b.size() - 10, true)) {
                    return null;
                }
            } else if(!this.func_75135_a(slotStack, 27, this.field_75151_b.size() - 1, false)) {
                return null;
            }

            if(slotStack.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }

            // If no items moved, null is returned instead of the copy.
            if(slotStack.field_77994_a == itemStack.field_77994_a) {
                return null;
            }

            slot.func_82870_a(entityPlayer, slotStack);
        }

        return itemStack;
    }

    @Override
    public boolean func_94530_a(ItemStack itemStack, Slot slot) {
        // Also keeps the result slot out of whatever the superclass allows.
        return slot.field_75224_c != craftResult && super.func_94530_a(itemStack, slot);
    }

    public InventoryCrafting getCraftMatrix() {
        return craftMatrix;
    }
}
