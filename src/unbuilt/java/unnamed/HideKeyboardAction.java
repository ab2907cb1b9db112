/*
 * Dismisses input by setting the shared dismissed flag to true and then clearing focus through the
 * FocusManager. Because false is passed as the force argument, a focused element that refuses to
 * give up focus can keep it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideKeyboardAction extends Lambda implements Function0 {
    public final FocusManager keyboardController;
    public final MutableState dismissedState;

    public HideKeyboardAction(FocusManager keyboardController, MutableState dismissedState) {
        super(0);
        this.keyboardController = keyboardController;
        this.dismissedState = dismissedState;
    }

    @Override
    public final Object invoke() {
        this.dismissedState.setValue(Boolean.TRUE);
        this.keyboardController.clearFocus(false);
        return Unit.INSTANCE;
    }
}
