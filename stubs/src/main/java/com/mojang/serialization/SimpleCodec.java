// Stand-in for DataFixerUpper's codec internals: a Codec made of two functions over the erased data type.
package com.mojang.serialization;

import java.util.function.BiFunction;

@SuppressWarnings("unchecked")
record SimpleCodec<A>(BiFunction<DynamicOps<Object>, Object, DataResult<A>> reader,
                      BiFunction<DynamicOps<Object>, A, DataResult<Object>> writer) implements Codec<A> {
    @Override
    public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return reader.apply((DynamicOps<Object>) ops, input);
    }

    @Override
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return (DataResult<T>) writer.apply((DynamicOps<Object>) ops, input);
    }
}
