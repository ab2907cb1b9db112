/*
 * Clears a captured boolean Compose state by setting it to false each time it is invoked. Calling
 * it repeatedly leaves the state false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction2 extends Lambda implements Function0 {
    public final MutableState $errorState;

    public ResetFlagAction2(MutableState mutableState) {
        super(0);
        this.$errorState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$errorState.setValue(false);
        return Unit.INSTANCE;
    }
}
