/*
 * Callback that, when invoked with a non-null receiver, calls e() on the captured focus manager
 * and returns Unit. A null receiver makes the parameter check throw before e() is reached.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusClearAction5 extends Lambda implements Function1 {
    public final androidx.compose.ui.focus.k_2 focusManager;

    public FocusClearAction5(androidx.compose.ui.focus.k_2 focusManager) {
        super(1);
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$$receiver");
        this.focusManager.e();
        return Unit.INSTANCE;
    }
}
