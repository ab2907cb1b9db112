/*
 * Restart callback that calls PaymentDetailsScreenExtendedKt.PaymentDetailsScreen again with the
 * captured $navController, the CardInputViewModel, the two payment view models and the caller's
 * changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentCallback extends Lambda implements Function2 {
    public final t1.l_2 $navController;
    public final CardInputViewModel $state;
    public final PaymentViewModel $callbacks;
    public final PaymentViewModel2 $options;
    public final int $$changed;

    public ScreenContentCallback(t1.l_2 navController, CardInputViewModel cardInputViewModel, PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2, int changed) {
        super(2);
        this.$navController = navController;
        this.$state = cardInputViewModel;
        this.$callbacks = paymentViewModel;
        this.$options = paymentViewModel2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Composer and unboxes the second as a Number; an argument of
        // another type fails with ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The saved flags get bit 0 set before updateChangedFlags, so the repeated call always has
        // that bit on.
        PaymentDetailsScreenExtendedKt.PaymentDetailsScreen(this.$navController, this.$state, this.$callbacks, this.$options, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
