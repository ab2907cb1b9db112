/*
 * Holds one focus object fixed at construction; each invoke calls that object's e() method and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFocusAction extends Lambda implements Function0 {
    public final androidx.compose.ui.focus.k_2 focusManager;

    public ClearFocusAction(androidx.compose.ui.focus.k_2 focusManager) {
        super(0);
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        this.focusManager.e();
        return Unit.INSTANCE;
    }
}
