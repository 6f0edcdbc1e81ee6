// Stand-in for DataFixerUpper's MapCodec: reads and writes some fields of a map (here a key -> value Map).
package com.mojang.serialization;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

// The encoder puts the fields into the map; only the error matters in its result.
public record MapCodec<A>(BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> decoder,
                          Function3<DynamicOps<Object>, A, Map<String, Object>, DataResult<?>> encoder) {
    public Codec<A> codec() {
        return new SimpleCodec<>((ops, in) -> ops.getMapValues(in).flatMap(entries -> {
            final Map<String, Object> map = new LinkedHashMap<>();
            entries.forEach(p -> ops.getStringValue(p.getFirst()).result().ifPresent(key -> map.put(key, p.getSecond())));
            return decoder.apply(ops, map);
        }), (ops, a) -> {
            final Map<String, Object> map = new LinkedHashMap<>();
            return encoder.apply(ops, a, map).map(x -> ops.createMap(map.entrySet().stream().map(e -> Pair.of(ops.createString(e.getKey()), e.getValue()))));
        });
    }

    public MapCodec<A> fieldOf(String name) {
        return codec().fieldOf(name);
    }

    // An absent or failing value decodes as the given one.
    public MapCodec<A> orElse(A value) {
        return new MapCodec<>((ops, map) -> DataResult.success(decoder.apply(ops, map).result().orElse(value)), encoder);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>((ops, map) -> decoder.apply(ops, map).map(to), (ops, s, map) -> encoder.apply(ops, from.apply(s), map));
    }
}
