// Stand-in for balm's BalmRegistries: factories run on RegisterEvent.
package net.blay09.mods.balm.api;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public record BalmRegistries(IEventBus modEventBus) {

    public <T> DeferredObject<T> register(Registry<T> registry, Function<ResourceLocation, T> factory, ResourceLocation identifier) {
        final var object = new DeferredObject<T>();
        modEventBus.addListener(RegisterEvent.class, event -> event.register(registry.key(), identifier, () -> object.set(factory.apply(identifier))));
        return object;
    }
}
