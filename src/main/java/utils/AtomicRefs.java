/*
 * Wraps MVIKotlin's atomic reference in the local AtomicRef interface. atomic creates the library
 * reference and returns an anonymous adapter whose getValue, setValue and compareAndSet each
 * forward to it, so every operation's atomicity is the library's.
 */
package utils;

import com.arkivanov.mvikotlin.core.utils.internal.AtomicKt;

public final class AtomicRefs {
    private AtomicRefs() {
    }

    /**
     * MVIKotlin's atomic(initialValue), seen as an {@link AtomicRef}.
     */
    public static <T> AtomicRef<T> atomic(T initialValue) {
        com.arkivanov.mvikotlin.core.utils.internal.AtomicRef<T> ref = AtomicKt.atomic(initialValue);
        return new AtomicRef<T>() {
            @Override
            public T getValue() {
                return ref.getValue();
            }

            @Override
            public void setValue(T value) {
                ref.setValue(value);
            }

            @Override
            public boolean compareAndSet(T expected, T newValue) {
                return ref.compareAndSet(expected, newValue);
            }
        };
    }
}
