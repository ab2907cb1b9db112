/*
 * Handles a keyboard action. Its only argument is the keyboard action scope, which must be
 * non-null, and it clears focus on the captured focus controller using clearFocus's default
 * option.
 */
package unnamed;

import core.Unit;
import focusing.FocusController;
import focusing.FocusControls;
import functions.ActionHandler;
import lambdas.Intrinsics;
import lambdas.Lambda;
import text.KeyboardActionScope;

public final class SheetDismissHandler extends Lambda implements ActionHandler {
    public final FocusController $sheet;

    public SheetDismissHandler(FocusController sheet) {
        super(1);
        this.$sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // The scope is only null-checked; nothing else is read from it.
        Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$$receiver");
        FocusControls.clearFocus(this.$sheet, false, 1, (Object) null);
        return Unit.INSTANCE;
    }
}
