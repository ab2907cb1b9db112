package app.observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Создание изменяемого значения состояния.
 */
public abstract class MutableValueKt {

    /**
     * Создание изменяемого значения состояния {@link MutableValue}
     */
    @NotNull
    public static final MutableValue MutableValue(@NotNull Object initialValue) {
        // Returns a MutableValueImpl holding initialValue; each observer receives it when it
        // subscribes.
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        return new MutableValueImpl(initialValue);
    }

}
