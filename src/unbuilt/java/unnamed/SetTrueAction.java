/*
 * Sets the captured boolean state to true when called; calling it again changes nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetTrueAction extends Lambda implements Function0 {
    public final MutableState<Boolean> $valueState$delegate;

    public SetTrueAction(MutableState mutableState) {
        super(0);
        this.$valueState$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only sets true, never false; resetting is left to whatever else writes this state.
        this.$valueState$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
