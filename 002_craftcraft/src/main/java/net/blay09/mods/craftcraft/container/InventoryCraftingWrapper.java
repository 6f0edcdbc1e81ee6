/*
 * Presents another inventory as an InventoryCrafting, forwarding each overridden call to it. Only
 * func_70298_a and func_70299_a also call func_75130_a on the container. As a result, changes made
 * through these paths into the wrapped inventory trigger a recipe check. The 3x3 size passed to
 * super does not affect the forwarded calls.
 */
package net.blay09.mods.craftcraft.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public class InventoryCraftingWrapper extends InventoryCrafting {

    private final IInventory inventory;
    private final Container eventHandler;

    public InventoryCraftingWrapper(IInventory inventory, Container eventHandler) {
        super(eventHandler, 3, 3);
        this.inventory = inventory;
        this.eventHandler = eventHandler;
    }

    @Override
    public int func_70302_i_() {
        return inventory.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return inventory.func_70301_a(i);
    }

    @Override
    public ItemStack func_70298_a(int i, int count) {
        // The wrapped inventory changes first and the container is notified afterwards, so the
        // recomputed result sees the new contents.
        ItemStack itemStack = inventory.func_70298_a(i, count);
        eventHandler.func_75130_a(this);
        return itemStack;
    }

    @Override
    public ItemStack func_70304_b(int i) {
        // Unlike removal and writing, this path sends no notification.
        return inventory.func_70304_b(i);
    }

    @Override
    public void func_70299_a(int i, ItemStack itemStack) {
        inventory.func_70299_a(i, itemStack);
        eventHandler.func_75130_a(this);
    }

    @Override
    public String func_145825_b() {
        return inventory.func_145825_b();
    }

    @Override
    public boolean hasCustomInventoryName() {
        return inventory.hasCustomInventoryName();
    }

    @Override
    public int func_70297_j_() {
        return inventory.func_70297_j_();
    }

    @Override
    public void func_70296_d() {
        // Forwards only, so no recipe check follows.
        inventory.func_70296_d();
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        return inventory.func_70300_a(entityPlayer);
    }

    @Override
    public void openInventory() {
        inventory.openInventory();
    }

    @Override
    public void closeInventory() {
        inventory.closeInventory();
    }

    @Override
    public boolean func_94041_b(int i, ItemStack itemStack) {
        return inventory.func_94041_b(i, itemStack);
    }
}
