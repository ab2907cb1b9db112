package app.observable;

import app.util.Subscription;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Состояние с одним значением, за изменениями которого можно наблюдать в любой момент.
 */
public abstract class ScreenState {

    /**
     * Получение последнего значения из состояния {@link ScreenState}
     */
    @NotNull
    public abstract Object getValue();

    /**
     * Добавление наблюдателя состояния {@link ScreenState}
     *
     * @param observer слушатель наблюдателя
     */
    @NotNull
    public abstract Subscription subscribe(@NotNull Function1 observer);

}
