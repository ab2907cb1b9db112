package app.observable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Методы контроля значения состояния.
 */
public abstract class MutableValueUpdatesKt {

    /**
     * Обновляет значение состояния {@link MutableValue}.
     *
     * @return последнее полученное значение состояния, при котором {@code function}
     * вычислил новое значение, ставшее результатом обновления
     */
    @NotNull
    public static final Object update(@NotNull MutableValue $this$update, @NotNull Function1 function) {
        Intrinsics.checkNotNullParameter($this$update, "<this>");
        Intrinsics.checkNotNullParameter(function, "function");

        // Retries until no other write lands between reading and setting, so function may run
        // several times and should have no side effects.
        while (true) {
            // Обновляем значение и получаем старое значение состояния, на котором оно было обновлено
            Object oldValue = $this$update.getValue();
            if ($this$update.compareAndSet(oldValue, function.invoke(oldValue))) {
                // Returns the value that was replaced, not the new one.
                return oldValue;
            }
        }
    }

}
