package app.observable;

import org.jetbrains.annotations.NotNull;

/**
 * Устанавливаемое в любое время значение состояния.
 */
public abstract class MutableValue extends ScreenState {

    /**
     * Сохраняемое значение.
     */
    @Override
    @NotNull
    public abstract Object getValue();

    /**
     * Установка нового значения состояния, если текущее значение — тот же объект, что и указанный.
     *
     * @param expected базовое значение для установки
     * @param value    новое значение состояния
     * @return `true`, если старое значение было найдено в {@link #getValue()} и успешно заменено
     */
    public abstract boolean compareAndSet(@NotNull Object expected, @NotNull Object value);

    /**
     * Установка нового значения состояния.
     */
    public abstract void setValue(@NotNull Object value);

}
