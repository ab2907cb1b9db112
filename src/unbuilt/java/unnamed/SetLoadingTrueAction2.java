/*
 * Sets the held loading state to true each time it is invoked and returns Unit, reading no other
 * state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetLoadingTrueAction2 extends Lambda implements Function0 {
    public final MutableState loadingState;

    public SetLoadingTrueAction2(MutableState mutableState) {
        super(0);
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.loadingState.setValue(true);
        return Unit.INSTANCE;
    }
}
