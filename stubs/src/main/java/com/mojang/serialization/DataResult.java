// Stand-in for DataFixerUpper's DataResult: a value or an error message (no partial results, no lifecycles).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> error;

    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public Optional<R> result() {
        return Optional.ofNullable(value);
    }

    public boolean isError() {
        return error != null;
    }

    String message() {
        return error.get();
    }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) {
        return error == null ? success(function.apply(value)) : error(error);
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
        return error == null ? function.apply(value) : error(error);
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) {
            onError.accept(error.get());
        }
        // This stub keeps no partial values, so an error always gives an empty Optional, whereas
        // DFU returns the partial value when the error carries one.
        return result();
    }

    public R getOrThrow() {
        if (error != null) {
            throw new IllegalStateException(error.get());
        }
        return value;
    }
}
