/*
 * Two-argument lambda that calls PaymentDetailsScreenExtendedContent again with the captured nav
 * host, card input state, view models and flags, using the composer it is given.
 */
package unnamed;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlincore.Unit;

import functions.Function2;

import jvminternal.Lambda;

import navigation.NavHostController;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final NavHostController navHost;
    public final CardInputViewModel screenState;
    public final PaymentViewModel viewModel;
    public final PaymentViewModel2 callbacks;
    public final int changedFlags;

    public ComposeContentLambda(NavHostController navHost, CardInputViewModel screenState, PaymentViewModel viewModel, PaymentViewModel2 callbacks, int changedFlags) {
        super(2);
        this.navHost = navHost;
        this.screenState = screenState;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The forwarded flags come from the captured value, with bit 1 ORed in before
        // updateChangedFlags; for example, 6 becomes 7.
        PaymentDetailsScreenExtendedKt.PaymentDetailsScreenExtendedContent(this.navHost, this.screenState, this.viewModel, this.callbacks, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
