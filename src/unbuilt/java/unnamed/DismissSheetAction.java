/*
 * Keyboard-action handler that calls U.d_2.a on the captured sheet state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissSheetAction extends Lambda implements Function1 {
    public final U.e_2 $sheetState;

    public DismissSheetAction(U.e_2 sheetState) {
        super(1);
        this.$sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver must be a non-null C.u_2: a wrong type fails the cast and a null fails the
        // check.
        Intrinsics.checkNotNullParameter((C.u_2) obj, "$this$$receiver");
        U.d_2.a(this.$sheetState, false, 1, null);
        return Unit.INSTANCE;
    }
}
