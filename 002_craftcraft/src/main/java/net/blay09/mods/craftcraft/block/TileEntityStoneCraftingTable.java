/*
 * Keeps a nine-slot item grid for a block entity and lets other code read, write and save it.
 * Every slot access goes through the craftMatrix array. Writes and removals call func_70296_d
 * after they change a slot. func_145841_b saves each non-null slot as a compound under "Items",
 * tagged with its byte index. func_145839_a reads that list back through func_70299_a, so each
 * loaded stack returns to its saved index.
 */
package net.blay09.mods.craftcraft.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class TileEntityStoneCraftingTable extends TileEntity implements IInventory {

    /**
     * One entry per slot, and null means empty. Only indices 0 to 8 are valid, because no accessor
     * checks bounds.
     */
    private final ItemStack[] craftMatrix = new ItemStack[9];

    @Override
    public int func_70302_i_() {
        // Matches the length of craftMatrix, and func_145841_b uses it as its loop bound.
        return 9;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return craftMatrix[i];
    }

    @Override
    public ItemStack func_70298_a(int i, int count) {
        ItemStack itemstack;
        if(craftMatrix[i] != null) {
            // If the slot holds no more than count, the whole stack object is handed out and the
            // slot is emptied. For example, a slot holding 5 with 8 asked returns all 5.
            if(craftMatrix[i].field_77994_a <= count) {
                itemstack = craftMatrix[i];
                craftMatrix[i] = null;
                func_70296_d();
                return itemstack;
            } else {
                // Otherwise func_77979_a(count) gives the returned part, and the slot is cleared
                // only if its own field_77994_a has dropped to 0.
                itemstack = craftMatrix[i].func_77979_a(count);
                if(craftMatrix[i].field_77994_a == 0) {
                    craftMatrix[i] = null;
                }

                func_70296_d();
                return itemstack;
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int i) {
        // Returns the slot's stack but leaves the slot filled.
        return craftMatrix[i];
    }

    @Override
    public void func_70299_a(int i, ItemStack itemStack) {
        craftMatrix[i] = itemStack;
        func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return "craftcraft:container.stoneCraftingTable";
    }

    @Override
    public boolean hasCustomInventoryName() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return true;
    }

    @Override
    public void openInventory() {

    }

    @Override
    public void closeInventory() {

    }

    @Override
    public boolean func_94041_b(int i, ItemStack itemStack) {
        return false;
    }

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        super.func_145839_a(tagCompound);
        NBTTagList tagList = tagCompound.func_150295_c("Items", 10);
        // The byte "Slot" value of each entry picks the index. Because the write goes through
        // func_70299_a, func_70296_d runs once per loaded item.
        for(int i = 0; i < tagList.func_74745_c(); ++i) {
            NBTTagCompound itemCompound = tagList.func_150305_b(i);
            func_70299_a(itemCompound.func_74771_c("Slot"), ItemStack.func_77949_a(itemCompound));
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound tagCompound) {
        super.func_145841_b(tagCompound);
        NBTTagList tagList = new NBTTagList();
        for(int i = 0; i < func_70302_i_(); ++i) {
            ItemStack itemStack = func_70301_a(i);
            if(itemStack != null) {
                NBTTagCompound itemCompound = new NBTTagCompound();
                // The index is stored as a byte, which is wide enough for all nine slot indices.
                itemCompound.func_74774_a("Slot", (byte) i);
                itemStack.func_77955_b(itemCompound);
                tagList.func_74742_a(itemCompound);
            }
        }
        tagCompound.func_74782_a("Items", tagList);
    }
}
