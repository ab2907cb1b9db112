package app.observable;

import com.arkivanov.decompose.Cancellation;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Состояние с одним значением, за изменениями которого можно наблюдать в любой момент.
 */
public abstract class ScreenState extends com.arkivanov.decompose.value.Value {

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
    public abstract Cancellation subscribe(@NotNull Function1 observer);

}
