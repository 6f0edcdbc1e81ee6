// Stand-in for DataFixerUpper's codec internals: a Codec made of two functions over the erased data type.
package com.mojang.serialization;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Pair;

import java.util.function.BiFunction;

@SuppressWarnings("unchecked")
record SimpleCodec<A>(BiFunction<DynamicOps<Object>, Object, DataResult<A>> reader,
                      Function3<DynamicOps<Object>, A, Object, DataResult<Object>> writer) implements Codec<A> {
    @Override
    public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return reader.apply((DynamicOps<Object>) ops, input).map(a -> Pair.of(a, input));
    }

    @Override
    public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
        return (DataResult<T>) writer.apply((DynamicOps<Object>) ops, input, prefix);
    }
}
