package ui;

import com.arkivanov.decompose.Cancellation;
import com.arkivanov.decompose.value.Value;

import kotlin.jvm.functions.Function1;

/** A destination's screen: the observable state (its stack of outcomes) over the given value. */
public class ScreenState extends app.observable.ScreenState {
    private final Value source;

    public ScreenState(Value source) {
        this.source = source;
    }

    @Override
    public Object getValue() {
        return source.getValue();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Cancellation subscribe(Function1 observer) {
        return source.subscribe(observer);
    }
}
