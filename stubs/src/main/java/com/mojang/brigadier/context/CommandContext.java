// Stand-in for Brigadier's CommandContext: the source and parsed arguments a command runs with.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        final Object result = arguments.get(name);
        if (!clazz.isInstance(result)) {
            throw new IllegalArgumentException("No argument '" + name + "' of type " + clazz.getSimpleName());
        }
        return clazz.cast(result);
    }
}
