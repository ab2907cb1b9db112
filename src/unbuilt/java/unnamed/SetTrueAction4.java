/*
 * A no-argument action that sets the stored mutable state to true each time it runs and returns
 * Unit; repeated calls leave it true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetTrueAction4 extends Lambda implements Function0 {
    public final MutableState $focusedState;

    public SetTrueAction4(MutableState mutableState) {
        super(0);
        this.$focusedState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$focusedState.setValue(true);
        return Unit.INSTANCE;
    }
}
