/*
 * No-argument callback that sets a shared boolean MutableState to false. Composables reading that
 * state then recompose. Calling it again when the value is already false changes nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetVisibilityAction extends Lambda implements Function0 {
    public final MutableState visibilityState;

    public ResetVisibilityAction(MutableState mutableState) {
        super(0);
        this.visibilityState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.visibilityState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
