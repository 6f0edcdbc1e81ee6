// Stand-in for DataFixerUpper's RecordCodecBuilder: a MapCodec from up to six getter-bound fields, without DFU's Kind/App machinery.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec();
    }

    private DataResult<?> encode(O object, DynamicOps<Object> ops, Map<String, Object> map) {
        return codec.encoder().apply(ops, getter.apply(object), map);
    }

    // Decodes every field (all errors joined) and builds the object from the decoded values.
    private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>[] fields) {
        return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>((ops, map) -> {
            final List<Object> values = new ArrayList<>();
            final List<String> errors = new ArrayList<>();
            for (RecordCodecBuilder<O, ?> field : fields) {
                values.add(field.codec.decoder().apply(ops, map).resultOrPartial(errors::add).orElse(null));
            }
            return errors.isEmpty() ? DataResult.success(constructor.apply(values.toArray())) : DataResult.error(() -> String.join("; ", errors));
        }, (ops, object, map) -> {
            for (RecordCodecBuilder<O, ?> field : fields) {
                final DataResult<?> result = field.encode(object, ops, map);
                // Encoding stops at the first failing field and returns only its error, whereas
                // DFU goes on through every field and gathers all their errors.
                if (result.isError()) {
                    return result;
                }
            }
            return DataResult.success(map);
        }));
    }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }

        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }

        public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            return new P5<>(f1, f2, f3, f4, f5);
        }

        public <F1, F2, F3, F4, F5, F6> P6<O, F1, F2, F3, F4, F5, F6> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6) {
            return new P6<>(f1, f2, f3, f4, f5, f6);
        }
    }

    // Field groups (DFU's Products.P1..P6).
    public record P1<O, F1>(RecordCodecBuilder<O, ?>... fields) {
        /**
         * The instance argument is ignored in this stub, whereas in DFU it is the applicative that
         * combines the fields.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) {
            return build(v -> function.apply((F1) v[0]), fields);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, ?>... fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
            return build(v -> function.apply((F1) v[0], (F2) v[1]), fields);
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, ?>... fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> function) {
            return build(v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2]), fields);
        }
    }

    public record P4<O, F1, F2, F3, F4>(RecordCodecBuilder<O, ?>... fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> function) {
            return build(v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3]), fields);
        }
    }

    public record P5<O, F1, F2, F3, F4, F5>(RecordCodecBuilder<O, ?>... fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> function) {
            return build(v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4]), fields);
        }
    }

    public record P6<O, F1, F2, F3, F4, F5, F6>(RecordCodecBuilder<O, ?>... fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<F1, F2, F3, F4, F5, F6, O> function) {
            return build(v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5]), fields);
        }
    }
}
