/*
 * Marks the focused state true and then calls e() on the stored focus manager, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusResetAction extends Lambda implements Function0 {
    public final k_2 $focusManager;
    public final MutableState<Boolean> $focusedState;

    public FocusResetAction(k_2 focusManager, MutableState<Boolean> mutableState) {
        super(0);
        this.$focusManager = focusManager;
        this.$focusedState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$focusedState.setValue(true);
        // Any exception thrown by e() is swallowed, so the state stays true and the action still
        // completes normally.
        try {
            this.$focusManager.e();
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
