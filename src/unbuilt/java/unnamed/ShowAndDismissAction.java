/*
 * Sets a captured visibility state to true and then calls U.d_2.a with the captured focus manager,
 * in that order, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAndDismissAction extends Lambda implements Function0 {
    public final U.e_2 $focusManager;
    /**
     * Boolean state that this action only ever sets to true.
     */
    public final MutableState $visibleState;

    public ShowAndDismissAction(U.e_2 focusManager, MutableState mutableState) {
        super(0);
        this.$focusManager = focusManager;
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$visibleState.setValue(true);
        U.d_2.a(this.$focusManager, false, 1, null);
        return Unit.INSTANCE;
    }
}
