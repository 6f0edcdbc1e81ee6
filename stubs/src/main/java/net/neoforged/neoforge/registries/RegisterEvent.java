// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {

    private final Registry<?> registry;

    /**
     * registryKey ignored; matching uses registry.key().
     */
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) {
        this.registry = registry;
    }

    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
        if (registry.key().equals(registryKey)) {
            Registry.register((Registry<T>) registry, name, valueSupplier.get());
            // Stub-only output; NeoForge's register does not print.
            System.out.println("[registry] " + registryKey.location() + " " + name);
        }
    }
}
