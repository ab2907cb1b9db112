/*
 * Sets the captured boolean state to true and then calls U.d_2.a on the sheet state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSheetAction extends Lambda implements Function0 {
    public final U.e_2 $sheetState;
    public final MutableState<Boolean> $valueState$delegate;

    public ShowSheetAction(U.e_2 sheetState, MutableState mutableState) {
        super(0);
        this.$sheetState = sheetState;
        this.$valueState$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // The flag is set before the sheet call, so anything reading the flag sees true by the
        // time U.d_2.a runs.
        this.$valueState$delegate.setValue(Boolean.TRUE);
        U.d_2.a(this.$sheetState, false, 1, null);
        return Unit.INSTANCE;
    }

}
