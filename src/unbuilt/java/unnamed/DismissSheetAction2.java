/*
 * One-argument action that rejects a null C.u_2 receiver and then calls U.d_2.a with the captured
 * focus manager, returning Unit. The receiver is not used beyond the null check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissSheetAction2 extends Lambda implements Function1 {
    public final U.e_2 $focusManager;

    public DismissSheetAction2(U.e_2 focusManager) {
        super(1);
        this.$focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((C.u_2) obj, "$this$$receiver");
        U.d_2.a(this.$focusManager, false, 1, null);
        return Unit.INSTANCE;
    }
}
