// Stand-in for the game's player Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public boolean add(ItemStack stack) {
        final int before = stack.getCount();
        // Tops up matching stacks in slot order; the game tries the selected slot and offhand
        // first.
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            final var slot = items.get(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                final int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(stack.getMaxStackSize()));
            }
        }
        return stack.getCount() < before;
    }

    public ListTag save(ListTag list) {
        for (int i = 0; i < items.size() + armor.size(); i++) {
            final var stack = i < items.size() ? items.get(i) : armor.get(i - items.size());
            if (!stack.isEmpty()) {
                final var tag = new CompoundTag();
                // Armour uses 100 and up as in the game, but the game's offhand slot 150 has no
                // counterpart here.
                tag.putByte("Slot", (byte) (i < items.size() ? i : 100 + i - items.size()));
                list.add(stack.save(player.registryAccess(), tag));
            }
        }
        return list;
    }

    public void load(ListTag list) {
        for (int i = 0; i < list.size(); i++) {
            final var tag = list.getCompound(i);
            final int slot = tag.getByte("Slot") & 255;
            final var stack = ItemStack.parseOptional(player.registryAccess(), tag);
            if (slot < items.size()) {
                items.set(slot, stack);
            } else if (slot >= 100 && slot < 100 + armor.size()) {
                armor.set(slot - 100, stack);
            }
        }
    }
}
