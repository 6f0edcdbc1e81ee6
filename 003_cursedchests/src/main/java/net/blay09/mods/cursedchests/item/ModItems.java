/*
 * Registers six plain key items, each stored in its own static field by its factory lambda, plus
 * the mod's creative mode tab. The keys have no behavior of their own here; they are built from
 * the default Balm item properties for their identifier. The fields stay null until the factories
 * run.
 */
package net.blay09.mods.cursedchests.item;

import net.blay09.mods.balm.api.DeferredObject;
import net.blay09.mods.balm.api.item.BalmItems;
import net.blay09.mods.cursedchests.CursedChests;
import net.blay09.mods.cursedchests.block.ModBlocks;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModItems {

    public static Item cursedKey;
    public static Item cursedCopperKey;
    public static Item cursedIronKey;
    public static Item cursedGoldKey;
    public static Item cursedDiamondKey;
    public static Item cursedNetheriteKey;

    /**
     * A deferred handle, because the tab is created by the registration system instead of directly
     * in initialize.
     */
    public static DeferredObject<CreativeModeTab> creativeModeTab;

    public static void initialize(BalmItems items) {
        // Unlike ModEffects, the factory uses its identifier argument to build the item
        // properties, so each item is tied to the same id it is registered under.
        items.registerItem(identifier -> cursedKey = new Item(BalmItems.itemProperties(identifier)), CursedChests.id("cursed_key"));
        items.registerItem(identifier -> cursedCopperKey = new Item(BalmItems.itemProperties(identifier)), CursedChests.id("cursed_copper_key"));
        items.registerItem(identifier -> cursedIronKey = new Item(BalmItems.itemProperties(identifier)), CursedChests.id("cursed_iron_key"));
        items.registerItem(identifier -> cursedGoldKey = new Item(BalmItems.itemProperties(identifier)), CursedChests.id("cursed_gold_key"));
        items.registerItem(identifier -> cursedDiamondKey = new Item(BalmItems.itemProperties(identifier)), CursedChests.id("cursed_diamond_key"));
        items.registerItem(identifier -> cursedNetheriteKey = new Item(BalmItems.itemProperties(identifier)), CursedChests.id("cursed_netherite_key"));

        // The icon is given as a supplier, so ModBlocks.cursedChest is read only when the icon is
        // asked for, not when the tab is registered.
        creativeModeTab = items.registerCreativeModeTab(() -> new ItemStack(ModBlocks.cursedChest), CursedChests.id("cursedchests"));
    }
}
