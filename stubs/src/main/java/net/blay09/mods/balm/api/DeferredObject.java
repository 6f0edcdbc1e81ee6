// Stand-in for balm's DeferredObject.
package net.blay09.mods.balm.api;

import java.util.Objects;

public class DeferredObject<T> {

    private T value;

    public T get() {
        return Objects.requireNonNull(value, "not registered yet");
    }

    T set(T value) {
        this.value = value;
        return value;
    }
}
