// Stand-in for LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.CommonHooks;

/**
 * Reads only item and empty entries, constant or uniform numbers and the set_count function; other
 * entry types and number providers throw, while other functions and any conditions are ignored,
 * whereas the game applies them all.
 */
public class LootTable {
    public static final LootTable EMPTY = new LootTable(ResourceLocation.withDefaultNamespace("empty"), List.of());

    private final ResourceLocation lootTableId;
    private final List<Pool> pools;

    private record Range(float min, float max) {
        int getInt(RandomSource random) {
            return min == max ? Math.round(min) : Mth.floor(min) + random.nextInt(Mth.floor(max) - Mth.floor(min) + 1);
        }
    }

    private record Entry(Item item, int weight, Range count) {
    }

    private record Pool(Range rolls, List<Entry> entries) {
    }

    private LootTable(ResourceLocation lootTableId, List<Pool> pools) {
        this.lootTableId = lootTableId;
        this.pools = pools;
    }

    public static LootTable fromJson(ResourceLocation lootTableId, JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        for (JsonElement poolJson : json.has("pools") ? json.getAsJsonArray("pools") : List.<JsonElement>of()) {
            List<Entry> entries = new ArrayList<>();
            for (JsonElement element : poolJson.getAsJsonObject().getAsJsonArray("entries")) {
                var entry = element.getAsJsonObject();
                var type = entry.get("type").getAsString();
                Item item = null;
                Range count = new Range(1, 1);
                if (type.equals("minecraft:item")) {
                    var id = ResourceLocation.parse(entry.get("name").getAsString());
                    item = BuiltInRegistries.ITEM.get(id);
                    if (item == null) {
                        throw new JsonParseException("Unknown item " + id);
                    }
                    for (JsonElement function : entry.has("functions") ? entry.getAsJsonArray("functions") : List.<JsonElement>of()) {
                        if (function.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) {
                            count = range(function.getAsJsonObject().get("count"));
                        }
                    }
                } else if (!type.equals("minecraft:empty")) {
                    throw new JsonParseException("Unknown entry type " + type);
                }
                entries.add(new Entry(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1, count));
            }
            pools.add(new Pool(range(poolJson.getAsJsonObject().get("rolls")), entries));
        }
        return new LootTable(lootTableId, pools);
    }

    private static Range range(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return new Range(json.getAsFloat(), json.getAsFloat());
        }
        var object = json.getAsJsonObject();
        if (!object.get("type").getAsString().equals("minecraft:uniform")) {
            throw new JsonParseException("Unknown number provider " + object.get("type"));
        }
        return new Range(object.get("min").getAsFloat(), object.get("max").getAsFloat());
    }

    // Seed 0 uses the level's random.
    public void fill(Container container, LootParams params, long seed) {
        var random = seed == 0L ? params.getLevel().random : RandomSource.create(seed);
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (container.getItem(i).isEmpty()) {
                slots.add(i);
            }
        }
        for (int i = slots.size() - 1; i > 0; i--) {
            Collections.swap(slots, i, random.nextInt(i + 1));
        }
        List<ItemStack> rolled = new ArrayList<>();
        for (Pool pool : pools) {
            int total = pool.entries().stream().mapToInt(Entry::weight).sum();
            for (int i = pool.rolls().getInt(random); i > 0 && total > 0; i--) {
                int roll = random.nextInt(total);
                for (Entry entry : pool.entries()) {
                    roll -= entry.weight();
                    if (roll < 0) {
                        int count = entry.count().getInt(random);
                        if (entry.item() != null && count > 0) {
                            rolled.add(new ItemStack(entry.item(), count));
                        }
                        break;
                    }
                }
            }
        }
        var items = CommonHooks.modifyLoot(lootTableId, rolled, new LootContext(params, random, lootTableId));
        System.out.println("[loot] " + lootTableId + " rolled " + items);
        // Each rolled stack takes one slot, without the game's splitting of large stacks over free
        // slots; items beyond the free slots are dropped with no warning, where the game logs one.
        for (int i = 0; i < items.size() && i < slots.size(); i++) {
            container.setItem(slots.get(i), items.get(i));
        }
        container.setChanged();
    }
}
