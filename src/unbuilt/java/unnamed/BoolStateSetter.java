/*
 * Writes each Boolean it receives into a captured mutable state and returns Unit, so it can serve
 * as a one-argument callback for a flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoolStateSetter extends Lambda implements Function1 {
    public final MutableState $isFocusedState;

    public BoolStateSetter(MutableState mutableState) {
        super(1);
        this.$isFocusedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument fails here, in the cast or the unboxing.
        this.$isFocusedState.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }
}
