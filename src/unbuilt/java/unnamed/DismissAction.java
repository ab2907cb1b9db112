/*
 * Dismiss callback that first sets the captured flag state to true and only then passes the sheet
 * state to d_2.a with false, so the flag is already written when d_2.a runs.
 */
package unnamed;

import G.MutableState;
import U.d_2;
import U.e_2;
import dg.Unit;
import rg.Function0;
import sg.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final e_2 $sheetState;
    public final MutableState $sheetState$delegate;

    public DismissAction(e_2 sheetState, MutableState mutableState) {
        super(0);
        this.$sheetState = sheetState;
        this.$sheetState$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$sheetState$delegate.setValue(Boolean.TRUE);
        d_2.a(this.$sheetState, false, 1, null);
        return Unit.INSTANCE;
    }
}
