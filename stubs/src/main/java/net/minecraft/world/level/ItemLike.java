// Stand-in for the game's (Minecraft 1.21.1) ItemLike.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
