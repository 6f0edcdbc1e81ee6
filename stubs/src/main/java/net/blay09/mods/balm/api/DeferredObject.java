// Stand-in for balm's DeferredObject: a registry entry that exists once its registry has been resolved.
package net.blay09.mods.balm.api;

import net.minecraft.resources.ResourceLocation;

public class DeferredObject<T> {

    private final ResourceLocation identifier;
    private T value;

    public DeferredObject(ResourceLocation identifier) {
        this.identifier = identifier;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException(identifier + " is not registered yet");
        }
        return value;
    }

    public ResourceLocation getIdentifier() {
        return identifier;
    }

    T set(T value) {
        this.value = value;
        return value;
    }
}
