// Stand-in for Items.
package net.minecraft.world.item;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = item("air");
    public static final Item BEEF = food("beef", 3, 1.8F);
    public static final Item CHICKEN = food("chicken", 2, 1.2F);
    public static final Item PORKCHOP = food("porkchop", 3, 1.8F);
    public static final Item ROTTEN_FLESH = food("rotten_flesh", 4, 0.8F);
    public static final Item BONE = item("bone");
    public static final Item STRING = item("string");
    public static final Item GUNPOWDER = item("gunpowder");

    static {
        // Every registered block except air and water gets a BlockItem with default properties,
        // rather than the game's own list of block items.
        var noItem = List.of(Blocks.AIR, Blocks.WATER);
        BuiltInRegistries.BLOCK.holders().filter(it -> !noItem.contains(it.value())).forEach(it ->
                Registry.register(BuiltInRegistries.ITEM, it.key().location(), new BlockItem(it.value(), new Item.Properties())));
        food("apple", 4, 2.4F);
        food("bread", 5, 6F);
        food("cooked_beef", 8, 12.8F);
        // Only nutrition and saturation are set; the game's golden apple also grants effects.
        food("golden_apple", 4, 9.6F);
        register("potion", new PotionItem(new Item.Properties().stacksTo(1)));
        register("milk_bucket", new MilkBucketItem(new Item.Properties().stacksTo(1)));
        register("ender_pearl", new Item(new Item.Properties().stacksTo(16)));
        List.of("coal", "iron_ingot", "gold_ingot", "diamond", "emerald", "arrow").forEach(Items::item);
        for (String material : List.of("leather", "iron")) {
            for (ArmorItem.Type type : ArmorItem.Type.values()) {
                register(material + "_" + type.name().toLowerCase(Locale.ROOT), new ArmorItem(type, new Item.Properties().stacksTo(1)));
            }
        }
    }

    public static final Item COBBLESTONE = Blocks.COBBLESTONE.asItem();
    public static final Item WHITE_WOOL = Blocks.WHITE_WOOL.asItem();
    public static final Item LADDER = Blocks.LADDER.asItem();

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, name, item);
    }

    private static Item item(String name) {
        return register(name, new Item(new Item.Properties()));
    }

    private static Item food(String name, int nutrition, float saturation) {
        return register(name, new Item(new Item.Properties().food(new FoodProperties(nutrition, saturation))));
    }
}
