// Stand-in for the game's (Minecraft 1.21.1) Registry: ids, holders and bound tags, in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

public abstract class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private Map<TagKey<T>, List<Holder<T>>> tags = Map.of();

    protected Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, String name, T value) {
        return register(registry, ResourceLocation.withDefaultNamespace(name), value);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(ResourceKey.create(registry.key, id), value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registry.register(ResourceKey.create(registry.key, id), value);
    }

    private Holder.Reference<T> register(ResourceKey<T> key, T value) {
        if (byLocation.containsKey(key.location()) || byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate key '" + key + "' or value to registry " + this.key.location());
        }
        final var holder = new Holder.Reference<>(key, value);
        byLocation.put(key.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Nullable
    public ResourceLocation getKey(T value) {
        final var holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Nullable
    public T get(@Nullable ResourceLocation id) {
        final var holder = byLocation.get(id);
        return holder == null ? null : holder.value();
    }

    public boolean containsKey(ResourceLocation id) {
        return byLocation.containsKey(id);
    }

    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byLocation.keySet());
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byLocation.get(id));
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return getHolder(key.location());
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key));
    }

    // A value that is not registered gets a direct holder.
    public Holder<T> wrapAsHolder(T value) {
        final Holder<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    public Stream<Holder.Reference<T>> holders() {
        return byLocation.values().stream();
    }

    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        return tags.getOrDefault(tag, List.of());
    }

    // Replaces every tag of this registry.
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> tags) {
        this.tags = Map.copyOf(tags);
        final Map<Holder<T>, List<TagKey<T>>> byHolder = new IdentityHashMap<>();
        tags.forEach((tag, holders) -> holders.forEach(h -> byHolder.computeIfAbsent(h, k -> new ArrayList<>()).add(tag)));
        byLocation.values().forEach(h -> h.bindTags(byHolder.getOrDefault(h, List.of())));
    }

    public Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.flatXmap(id -> {
            final T value = get(id);
            return value != null ? DataResult.success(value) : DataResult.error(() -> "Unknown registry key in " + key.location() + ": " + id);
        }, value -> {
            final var id = getKey(value);
            return id != null ? DataResult.success(id) : DataResult.error(() -> "Unknown registry element in " + key.location() + ": " + value);
        });
    }
}
