// Stand-in for DataFixerUpper's MapCodec: reads and writes some fields of a map (here a key -> value Map).
package com.mojang.serialization;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Stream;

@SuppressWarnings("unchecked")
public final class MapCodec<A> {
    private final BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> decoder;
    private final Function3<DynamicOps<Object>, A, Map<String, Object>, DataResult<?>> encoder;

    private MapCodec(BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> decoder, Function3<DynamicOps<Object>, A, Map<String, Object>, DataResult<?>> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <A> MapCodec<A> of(BiFunction<DynamicOps<Object>, Map<String, Object>, DataResult<A>> decoder, Function3<DynamicOps<Object>, A, Map<String, Object>, DataResult<?>> encoder) {
        return new MapCodec<>(decoder, encoder);
    }

    public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
        return decoder.apply((DynamicOps<Object>) ops, (Map<String, Object>) input);
    }

    /**
     * Puts the fields into the output map; only the error matters in the result.
     */
    public <T> DataResult<?> encode(A input, DynamicOps<T> ops, Map<String, T> output) {
        return encoder.apply((DynamicOps<Object>) ops, input, (Map<String, Object>) output);
    }

    public Codec<A> codec() {
        return new SimpleCodec<>((ops, in) -> ops.getMapValues(in).flatMap(s -> decode(ops, toMap(ops, s))), (ops, a, prefix) -> {
            final Map<String, Object> map = ops.getMapValues(prefix).result().map(s -> toMap(ops, s)).orElseGet(LinkedHashMap::new);
            return encode(a, ops, map).map(x -> ops.createMap(map.entrySet().stream().map(e -> Pair.of(ops.createString(e.getKey()), e.getValue()))));
        });
    }

    private static Map<String, Object> toMap(DynamicOps<Object> ops, Stream<Pair<Object, Object>> entries) {
        final Map<String, Object> map = new LinkedHashMap<>();
        entries.forEach(p -> ops.getStringValue(p.getFirst()).result().ifPresent(key -> map.put(key, p.getSecond())));
        return map;
    }

    public MapCodec<A> fieldOf(String name) {
        return codec().fieldOf(name);
    }

    /**
     * An absent or failing value decodes as the given one.
     */
    public MapCodec<A> orElse(A value) {
        return of((ops, map) -> DataResult.success(decode(ops, map).result().orElse(value)), encoder);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return of((ops, map) -> decode(ops, map).flatMap(a -> to.apply(a).map(s -> s)),
                (ops, s, map) -> from.apply(s).flatMap(a -> encode(a, ops, map)));
    }
}
