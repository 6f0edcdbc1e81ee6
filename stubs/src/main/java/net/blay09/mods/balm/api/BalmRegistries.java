// Stand-in for balm's BalmRegistries: queues factories and runs them on the mod bus's RegisterEvent for their registry.
package net.blay09.mods.balm.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class BalmRegistries {

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Function<ResourceLocation, T> factory, DeferredObject<T> object) {
        void register(RegisterEvent event) {
            event.register(key, id, () -> object.set(factory.apply(id)));
        }
    }

    private final List<Entry<?>> entries = new ArrayList<>();

    public BalmRegistries(IEventBus modEventBus) {
        modEventBus.addListener(RegisterEvent.class, event -> entries.stream()
                .filter(it -> it.key().equals(event.getRegistryKey()))
                .forEach(it -> it.register(event)));
    }

    public <T> DeferredObject<T> register(Registry<T> registry, Function<ResourceLocation, T> factory, ResourceLocation identifier) {
        return register(registry.key(), factory, identifier);
    }

    @SuppressWarnings("unchecked")
    public <T> DeferredObject<T> register(ResourceKey<? extends Registry<? super T>> registryKey, Function<ResourceLocation, T> factory, ResourceLocation identifier) {
        final var object = new DeferredObject<T>(identifier);
        entries.add(new Entry<>((ResourceKey<? extends Registry<T>>) (ResourceKey<?>) registryKey, identifier, factory, object));
        return object;
    }
}
