// Stand-in for the game's (Minecraft 1.21.1, NeoForge) LootTable: rolls its pools, runs the global loot modifiers, logs the result.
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
import org.jetbrains.annotations.Nullable;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(ResourceLocation.withDefaultNamespace("empty"), List.of());

    private final ResourceLocation lootTableId;
    private final List<Pool> pools;

    // A number provider: constant when min == max, else uniform.
    private record Range(float min, float max) {
        int getInt(RandomSource random) {
            return min == max ? Math.round(min) : Mth.floor(min) + random.nextInt(Mth.floor(max) - Mth.floor(min) + 1);
        }
    }

    // A null item is an empty entry.
    private record Entry(@Nullable Item item, int weight, Range count) {
    }

    private record Pool(Range rolls, List<Entry> entries) {
        void addRandomItems(List<ItemStack> output, RandomSource random) {
            final int total = entries.stream().mapToInt(Entry::weight).sum();
            for (int i = rolls.getInt(random); i > 0 && total > 0; i--) {
                int roll = random.nextInt(total);
                for (Entry entry : entries) {
                    roll -= entry.weight();
                    if (roll < 0) {
                        final int count = entry.count().getInt(random);
                        if (entry.item() != null && count > 0) {
                            output.add(new ItemStack(entry.item(), count));
                        }
                        break;
                    }
                }
            }
        }
    }

    private LootTable(ResourceLocation lootTableId, List<Pool> pools) {
        this.lootTableId = lootTableId;
        this.pools = pools;
    }

    // Vanilla 1.21 JSON: pools of "minecraft:item" and "minecraft:empty" entries with weights and set_count.
    public static LootTable fromJson(ResourceLocation lootTableId, JsonObject json) {
        final List<Pool> pools = new ArrayList<>();
        for (JsonElement poolJson : json.has("pools") ? json.getAsJsonArray("pools") : List.<JsonElement>of()) {
            final List<Entry> entries = new ArrayList<>();
            for (JsonElement element : poolJson.getAsJsonObject().getAsJsonArray("entries")) {
                final var entry = element.getAsJsonObject();
                final var type = entry.get("type").getAsString();
                Item item = null;
                Range count = new Range(1, 1);
                if (type.equals("minecraft:item")) {
                    final var id = ResourceLocation.parse(entry.get("name").getAsString());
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

    // A plain number or {"type": "minecraft:uniform", "min": a, "max": b}.
    private static Range range(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return new Range(json.getAsFloat(), json.getAsFloat());
        }
        final var object = json.getAsJsonObject();
        if (!object.get("type").getAsString().equals("minecraft:uniform")) {
            throw new JsonParseException("Unknown number provider " + object.get("type"));
        }
        return new Range(object.get("min").getAsFloat(), object.get("max").getAsFloat());
    }

    // Each stack goes into a random empty slot; stacks beyond the free slots are lost. Seed 0 uses the level's random.
    public void fill(Container container, LootParams params, long seed) {
        final var random = seed == 0L ? params.getLevel().random : RandomSource.create(seed);
        final var context = new LootContext(params, random, lootTableId);
        final List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (container.getItem(i).isEmpty()) {
                slots.add(i);
            }
        }
        for (int i = slots.size() - 1; i > 0; i--) {
            Collections.swap(slots, i, random.nextInt(i + 1));
        }
        final List<ItemStack> rolled = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(rolled, random));
        final var items = CommonHooks.modifyLoot(lootTableId, rolled, context);
        System.out.println("[loot] " + lootTableId + " rolled " + items);
        for (int i = 0; i < items.size() && i < slots.size(); i++) {
            container.setItem(slots.get(i), items.get(i));
        }
        container.setChanged();
    }
}
