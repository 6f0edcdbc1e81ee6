package net.blay09.mods.cursedchests.data;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * A common API for attaching data to players.
 */
public class PlayerDataManager {
    /**
     * A handle giving you access to a specific piece of player data.
     *
     * @param id    An ID used for serialization to NBT.
     * @param codec A codec to serialize the data to NBT.
     * @param <T>   The data type.
     */
    public record PlayerDataKey<T>(ResourceLocation id, Codec<T> codec) {
    }

    /**
     * Registering an id again replaces the earlier key. Saved data for ids not registered when
     * load runs is not read.
     */
    private static final Map<ResourceLocation, PlayerDataManager.PlayerDataKey<?>> REGISTRY = new ConcurrentHashMap<>();

    /**
     * Registers a data key for storing data on players.
     *
     * @param id    The id of the data key
     * @param codec The codec to serialize the data
     * @param <T>   The data type
     * @return The data key
     */
    public static <T> PlayerDataKey<T> register(final ResourceLocation id, final Codec<T> codec) {
        final PlayerDataManager.PlayerDataKey<T> key = new PlayerDataManager.PlayerDataKey<>(id, codec);
        REGISTRY.put(id, key);
        return key;
    }

    /**
     * Attachments live under "BalmDataAttachments". A missing or empty compound clears every value
     * held for the player.
     */
    public static void load(final Player player, final CompoundTag tag) {
        final Map<PlayerDataKey<?>, Object> dataMap = ((PlayerDataHolder) player).cursedchests$getDataAttachments();
        final CompoundTag input = tag.getCompound("BalmDataAttachments");
        if (input.isEmpty()) {
            dataMap.clear();
            return;
        }

        // Each registered key ends up either holding its decoded value or removed, so no in-memory
        // value survives a load unchanged.
        for (final Map.Entry<ResourceLocation, PlayerDataKey<?>> entry : REGISTRY.entrySet()) {
            final ResourceLocation id = entry.getKey();
            final PlayerDataKey<?> key = entry.getValue();
            final Tag encoded = input.get(id.toString());
            if (encoded != null) {
                @SuppressWarnings("unchecked") final PlayerDataKey<Object> anyKey = (PlayerDataKey<Object>) key;
                anyKey.codec()
                        .parse(NbtOps.INSTANCE, encoded)
                        .result()
                        .ifPresentOrElse(decoded -> dataMap.put(key, decoded), () -> dataMap.remove(key));
            } else {
                dataMap.remove(key);
            }
        }
    }

    public static void save(final Player player, final CompoundTag tag) {
        final Map<PlayerDataKey<?>, Object> dataMap = ((PlayerDataHolder) player).cursedchests$getDataAttachments();
        // With nothing to save, no "BalmDataAttachments" compound is added to the tag.
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }

        final CompoundTag output = tag.getCompound("BalmDataAttachments");
        // The compound is put back because getCompound hands out a detached empty tag when the key
        // is missing. Entries already in the compound for other ids are kept.
        tag.put("BalmDataAttachments", output);

        for (final Map.Entry<PlayerDataKey<?>, Object> entry : dataMap.entrySet()) {
            final PlayerDataKey<?> key = entry.getKey();
            final Object value = entry.getValue();
            // set never stores null, so this only clears entries for nulls placed in the map some
            // other way.
            if (value == null) {
                output.remove(key.id().toString());
                continue;
            }

            @SuppressWarnings("unchecked") final PlayerDataKey<Object> anyKey = (PlayerDataKey<Object>) key;
            // If encoding fails, the value is skipped and any existing entry for that id stays as
            // it was.
            anyKey.codec()
                    .encodeStart(NbtOps.INSTANCE, value)
                    .result()
                    .ifPresent(encoded -> output.put(anyKey.id().toString(), encoded));
        }
    }

    /**
     * Get player data based on the given data key.
     *
     * @param player       The player to check
     * @param key          The data key
     * @param defaultValue The default value to use if not set
     * @param <T>          The data type
     * @return Returns the last value set for the given player
     */
    public static <T> T get(final Player player, final PlayerDataKey<T> key, final T defaultValue) {
        final Map<PlayerDataKey<?>, Object> dataMap = ((PlayerDataHolder) player).cursedchests$getDataAttachments();
        // The cast holds because set and load only store values of each key's own type under that
        // key.
        @SuppressWarnings("unchecked") final T cachedData = (T) dataMap.get(key);
        if (cachedData != null) {
            return cachedData;
        }
        // A non-null default is stored on first read, so later calls return the same object and
        // changes to it are saved. A null default stores nothing.
        if (defaultValue != null) {
            dataMap.put(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Set data for the given player.
     *
     * @param player The player to modify
     * @param key    The data key
     * @param value  The value to set (or null to clear it)
     * @param <T>    The data type
     */
    public static <T> void set(final Player player, final PlayerDataKey<T> key, final T value) {
        final Map<PlayerDataKey<?>, Object> dataMap = ((PlayerDataHolder) player).cursedchests$getDataAttachments();
        // Removing the key on null makes the value read as unset, and save then writes nothing for
        // it.
        if (value == null) {
            dataMap.remove(key);
        } else {
            dataMap.put(key, value);
        }
    }
}
