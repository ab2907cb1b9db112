/*
 * Action that sets the captured MutableState to Boolean TRUE on every call and returns Unit.
 * Nothing here ever sets it back to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetTrueAction3 extends Lambda implements Function0 {
    public final MutableState state;

    public SetTrueAction3(MutableState mutableState) {
        super(0);
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
