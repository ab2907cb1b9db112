/*
 * When invoked, sets the dismissedByUser state to true and then clears focus through the captured
 * focus controller, using clearFocus's default option.
 */
package unnamed;

import core.Unit;
import focusing.FocusController;
import focusing.FocusControls;
import functions.FinishCallback;
import lambdas.Lambda;
import runtime.MutableState;

public final class SetFlagAndDismissAction extends Lambda implements FinishCallback {
    public final MutableState $dismissedByUser;
    public final FocusController $sheetNavigator;

    public SetFlagAndDismissAction(FocusController sheetNavigator, MutableState dismissedByUser) {
        super(0);
        this.$sheetNavigator = sheetNavigator;
        this.$dismissedByUser = dismissedByUser;
    }

    @Override
    public final Object invoke() {
        // The flag is written before focus is cleared, so anything reacting to the focus loss
        // already sees it as true.
        this.$dismissedByUser.setValue(Boolean.TRUE);
        FocusControls.clearFocus(this.$sheetNavigator, false, 1, (Object) null);
        return Unit.INSTANCE;
    }
}
