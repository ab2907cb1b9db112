/*
 * Keyboard-action handler that calls e() on the captured focus manager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusClearAction extends Lambda implements Function1 {
    public final androidx.compose.ui.focus.k_2 $focusManager;

    public FocusClearAction(androidx.compose.ui.focus.k_2 focusManager) {
        super(1);
        this.$focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Fails on a null receiver or one that is not a C.u_2, before the focus manager is
        // touched.
        Intrinsics.checkNotNullParameter((C.u_2) obj, "$this$$receiver");
        this.$focusManager.e();
        return Unit.INSTANCE;
    }

}
