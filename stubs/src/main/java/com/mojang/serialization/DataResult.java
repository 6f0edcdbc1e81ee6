// Stand-in for DataFixerUpper's DataResult: a value or an error message (no partial results, no lifecycles).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) {
        return new Success<>(result);
    }

    static <R> DataResult<R> error(Supplier<String> message) {
        return new Error<>(message);
    }

    Optional<R> result();

    Optional<Error<R>> error();

    <R2> DataResult<R2> map(Function<? super R, ? extends R2> function);

    <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function);

    DataResult<R> mapError(UnaryOperator<String> function);

    default boolean isSuccess() {
        return this instanceof Success;
    }

    default boolean isError() {
        return this instanceof Error;
    }

    default Optional<R> resultOrPartial(Consumer<String> onError) {
        error().ifPresent(e -> onError.accept(e.message()));
        return result();
    }

    default <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (this instanceof Error<R> e) {
            throw exceptionSupplier.apply(e.message());
        }
        return ((Success<R>) this).value();
    }

    default R getOrThrow() {
        return getOrThrow(IllegalStateException::new);
    }

    record Success<R>(R value) implements DataResult<R> {
        public Optional<R> result() {
            return Optional.ofNullable(value);
        }

        public Optional<Error<R>> error() {
            return Optional.empty();
        }

        public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) {
            return new Success<>(function.apply(value));
        }

        public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
            return function.apply(value);
        }

        public DataResult<R> mapError(UnaryOperator<String> function) {
            return this;
        }
    }

    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() {
            return messageSupplier.get();
        }

        public Optional<R> result() {
            return Optional.empty();
        }

        public Optional<Error<R>> error() {
            return Optional.of(this);
        }

        public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) {
            return new Error<>(messageSupplier);
        }

        public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
            return new Error<>(messageSupplier);
        }

        public DataResult<R> mapError(UnaryOperator<String> function) {
            return new Error<>(() -> function.apply(message()));
        }

        @Override
        public String toString() {
            return "DataResult.Error['" + message() + "']";
        }
    }
}
