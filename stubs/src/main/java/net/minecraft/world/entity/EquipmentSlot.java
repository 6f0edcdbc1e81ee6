// Stand-in for the game's (Minecraft 1.21.1) EquipmentSlot: the armor slots, indexed into Inventory.armor.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD;

    public int getIndex() {
        return ordinal();
    }
}
