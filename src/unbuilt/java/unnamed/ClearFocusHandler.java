/*
 * A one-argument callback that checks its receiver is non-null and then calls e() on the stored
 * focus manager each time it runs.
 */
package unnamed;

import androidx.compose.ui.focus.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearFocusHandler extends Lambda implements Function1 {
    public final k_2 $focusManager;

    public ClearFocusHandler(k_2 focusManager) {
        super(1);
        this.$focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null receiver throws here, so e() is not reached.
        Intrinsics.checkNotNullParameter((C.u_2) obj, "$this$$receiver");
        this.$focusManager.e();
        return Unit.INSTANCE;
    }
}
