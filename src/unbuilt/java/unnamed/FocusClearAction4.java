/*
 * Action that sets a Boolean state to true and then requests focus from the given FocusRequester.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusClearAction4 extends Lambda implements Function0 {
    public final FocusRequester focusRequester;
    public final MutableState state;

    public FocusClearAction4(FocusRequester focusRequester, MutableState mutableState) {
        super(0);
        this.focusRequester = focusRequester;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is set first, so any focus callback run during requestFocus already sees true.
        this.state.setValue(Boolean.TRUE);
        this.focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
