// Stands in for the protection SDK's absent optional value (obfuscated name): a value or none.
package com.welrorel.protection.functional;

import java.util.Objects;
import java.util.function.Consumer;

public final class setContentView<T> {
    private final T value;

    public setContentView(T value) {
        this.value = value;
    }

    /** The mapped value, or none when there is none. */
    public <R> setContentView<R> protection(access$100<? super T, ? extends R> function) {
        return new setContentView<>(value == null ? null : function.protection(value));
    }

    /** The value, or the supplied one when there is none. */
    public T Protection(registerForContextMenu<? extends T> supplier) {
        return value != null ? value : supplier.get();
    }

    /** Hands the value to the consumer when there is one. */
    public void Receiver(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof setContentView && Objects.equals(value, ((setContentView<?>) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
