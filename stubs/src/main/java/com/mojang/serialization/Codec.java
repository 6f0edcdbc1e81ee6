// Stand-in for DataFixerUpper's Codec (with Decoder and Encoder folded in): decodes and encodes values through DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = primitive(DynamicOps::getBooleanValue, DynamicOps::createBoolean);
    Codec<Integer> INT = primitive((ops, in) -> ops.getNumberValue(in).map(Number::intValue), DynamicOps::createInt);
    Codec<Float> FLOAT = primitive((ops, in) -> ops.getNumberValue(in).map(Number::floatValue), DynamicOps::createFloat);
    Codec<Double> DOUBLE = primitive((ops, in) -> ops.getNumberValue(in).map(Number::doubleValue), DynamicOps::createNumeric);
    Codec<String> STRING = primitive(DynamicOps::getStringValue, DynamicOps::createString);

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    private static <A> Codec<A> primitive(BiFunction<DynamicOps<Object>, Object, DataResult<A>> read, BiFunction<DynamicOps<Object>, A, Object> write) {
        return new SimpleCodec<>(read, (ops, a, prefix) -> DataResult.success(write.apply(ops, a)));
    }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new SimpleCodec<>((ops, in) -> {
            final DataResult<F> left = first.parse(ops, in);
            if (left.isSuccess()) {
                return left.map(Either::left);
            }
            final DataResult<S> right = second.parse(ops, in);
            return right.isSuccess() ? right.map(Either::right) : DataResult.error(() -> "Failed to parse either. First: "
                    + left.error().orElseThrow().message() + "; Second: " + right.error().orElseThrow().message());
        }, (ops, either, prefix) -> either.map(l -> first.encode(l, ops, prefix), r -> second.encode(r, ops, prefix)));
    }

    default Codec<List<A>> listOf() {
        return new SimpleCodec<>((ops, in) -> ops.getStream(in).flatMap(stream -> {
            final List<A> list = new ArrayList<>();
            final List<String> errors = new ArrayList<>();
            stream.forEach(element -> parse(ops, element).resultOrPartial(errors::add).ifPresent(list::add));
            return errors.isEmpty() ? DataResult.success(list) : DataResult.error(() -> String.join("; ", errors));
        }), (ops, list, prefix) -> {
            final List<Object> out = new ArrayList<>();
            for (A element : list) {
                final DataResult<Object> result = encodeStart(ops, element);
                if (result.isError()) {
                    return result;
                }
                out.add(result.getOrThrow());
            }
            return DataResult.success(ops.createList(out.stream()));
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatComapMap(Function<? super A, ? extends S> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), from);
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return new SimpleCodec<S>((ops, in) -> parse(ops, in).flatMap(a -> to.apply(a).map(s -> s)),
                (ops, s, prefix) -> from.apply(s).flatMap(a -> encode(a, ops, prefix)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((ops, map) -> map.containsKey(name) ? parse(ops, map.get(name)) : DataResult.error(() -> "No key " + name + " in MapLike[" + map + "]"),
                (ops, a, map) -> encodeStart(ops, a).map(value -> map.put(name, value)));
    }

    /**
     * An absent field decodes as empty; a present field that fails to decode is an error.
     */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((ops, map) -> map.containsKey(name) ? parse(ops, map.get(name)).map(Optional::of) : DataResult.success(Optional.empty()),
                (ops, a, map) -> a.isPresent() ? fieldOf(name).encode(a.get(), ops, map) : DataResult.success(map));
    }

    /**
     * The default value is left out when encoding.
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    /**
     * The type key and the fields of the chosen MapCodec share one map.
     */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        final MapCodec<A> key = fieldOf(typeKey);
        return MapCodec.<E>of((ops, map) -> key.decode(ops, map).flatMap(k -> codec.apply(k).decode(ops, map).map(e -> e)), (ops, e, map) -> {
            final A k = type.apply(e);
            return key.encode(k, ops, map).flatMap(x -> ((MapCodec<E>) codec.apply(k)).encode(e, ops, map));
        }).codec();
    }
}
