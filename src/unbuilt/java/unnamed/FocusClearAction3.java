/*
 * Focuses a field in response to an action. It first marks the shared focused state as true and
 * then asks the FocusRequester for focus, so observers of the state see the change even if the
 * request does not move focus.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusClearAction3 extends Lambda implements Function0 {
    public final FocusRequester focusManager;
    public final MutableState focusedState;

    public FocusClearAction3(FocusRequester focusManager, MutableState focusedState) {
        super(0);
        this.focusManager = focusManager;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke() {
        this.focusedState.setValue(Boolean.TRUE);
        this.focusManager.requestFocus();
        return Unit.INSTANCE;
    }
}
