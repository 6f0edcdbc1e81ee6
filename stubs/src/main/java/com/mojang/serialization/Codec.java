// Stand-in for DataFixerUpper's Codec (with Decoder and Encoder folded in): decodes and encodes values through DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = primitive(DynamicOps::getBooleanValue, DynamicOps::createBoolean);
    Codec<Integer> INT = primitive((ops, in) -> ops.getNumberValue(in).map(Number::intValue), DynamicOps::createNumeric);
    Codec<Float> FLOAT = primitive((ops, in) -> ops.getNumberValue(in).map(Number::floatValue), DynamicOps::createNumeric);
    Codec<String> STRING = primitive(DynamicOps::getStringValue, DynamicOps::createString);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    private static <A> Codec<A> primitive(BiFunction<DynamicOps<Object>, Object, DataResult<A>> read, BiFunction<DynamicOps<Object>, A, Object> write) {
        return new SimpleCodec<>(read, (ops, a) -> DataResult.success(write.apply(ops, a)));
    }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new SimpleCodec<>((ops, in) -> {
            final DataResult<F> left = first.parse(ops, in);
            if (!left.isError()) {
                return left.map(Either::left);
            }
            final DataResult<S> right = second.parse(ops, in);
            return right.isError() ? DataResult.error(() -> "Failed to parse either. First: " + left.message()
                    + "; Second: " + right.message()) : right.map(Either::right);
        }, (ops, either) -> either.map(l -> first.encodeStart(ops, l), r -> second.encodeStart(ops, r)));
    }

    default Codec<List<A>> listOf() {
        return new SimpleCodec<>((ops, in) -> ops.getStream(in).flatMap(stream -> {
            final List<A> list = new ArrayList<>();
            final List<String> errors = new ArrayList<>();
            stream.forEach(element -> parse(ops, element).resultOrPartial(errors::add).ifPresent(list::add));
            // If any element fails, the whole list is an error here and the decoded elements are
            // dropped, whereas DFU keeps them as a partial result beside the errors.
            return errors.isEmpty() ? DataResult.success(list) : DataResult.error(() -> String.join("; ", errors));
        }), (ops, list) -> {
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

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return new SimpleCodec<S>((ops, in) -> parse(ops, in).flatMap(a -> to.apply(a).map(s -> s)),
                (ops, s) -> from.apply(s).flatMap(a -> encodeStart(ops, a)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>((ops, map) -> map.containsKey(name) ? parse(ops, map.get(name)) : DataResult.error(() -> "No key " + name + " in MapLike[" + map + "]"),
                (ops, a, map) -> encodeStart(ops, a).map(value -> map.put(name, value)));
    }

    // An absent field decodes as the default, which is left out when encoding; a present field that fails is an error.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>((ops, map) -> map.containsKey(name) ? parse(ops, map.get(name)) : DataResult.success(defaultValue),
                (ops, a, map) -> Objects.equals(a, defaultValue) ? DataResult.success(map) : fieldOf(name).encoder().apply(ops, a, map));
    }

    // The "type" key and the fields of the chosen MapCodec share one map.
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        final MapCodec<A> key = fieldOf("type");
        return new MapCodec<E>((ops, map) -> key.decoder().apply(ops, map).flatMap(k -> codec.apply(k).decoder().apply(ops, map).map(e -> e)), (ops, e, map) -> {
            final A k = type.apply(e);
            return key.encoder().apply(ops, k, map).flatMap(x -> ((MapCodec<E>) codec.apply(k)).encoder().apply(ops, e, map));
        }).codec();
    }
}
