/*
 * Callback that sets the captured boolean state to false each time it runs and returns Unit.
 */
package unnamed;

import G.MutableState;
import rg.Function0;
import sg.Lambda;
import dg.Unit;

public final class ResetFlagAction extends Lambda implements Function0 {
    public final MutableState $visibleState;

    public ResetFlagAction(MutableState mutableState) {
        super(0);
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
