// Stand-in for the game's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        setPos(x, y, z);
        item = stack;
    }

    public ItemStack getItem() {
        return item;
    }

    public void playerTouch(Player player) {
        if (level().isClientSide) {
            return;
        }
        // No pickup delay or owner check here, unlike the game's item entity.
        final int count = item.getCount();
        final var taken = item.copy();
        if (player.getInventory().add(item)) {
            taken.setCount(count - item.getCount());
            System.out.println("[item] " + player.getName().getString() + " picked up " + taken);
            level().playSound(null, getX(), getY(), getZ(), SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.2f, 1f);
            if (item.isEmpty()) {
                discard();
            }
        }
    }
}
