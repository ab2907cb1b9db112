/*
 * Re-invokes PaymentDetailsScreenContent with the enabled flag, modifier, card input view model,
 * two payment view models and changed flags it captured, acting as the (composer, int) restart
 * function of a recompose scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentWrapper extends Lambda implements Function2 {
    public final CardInputViewModel $callbacks;
    public final boolean $enabled;
    public final w.W_2 $modifier;
    public final PaymentViewModel $state;
    public final PaymentViewModel2 $viewModel;
    public final int $$changed;

    public ScreenContentWrapper(boolean z, w.W_2 modifier, CardInputViewModel cardInputViewModel, PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2, int i) {
        super(2);
        this.$enabled = z;
        this.$modifier = modifier;
        this.$callbacks = cardInputViewModel;
        this.$state = paymentViewModel;
        this.$viewModel = paymentViewModel2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int passed to invoke is ignored. The screen receives the stored flags with their
        // lowest bit set, run through updateChangedFlags, and the captured arguments are passed in
        // their original order.
        SaveCardDetailsScreenKt.PaymentDetailsScreenContent(this.$enabled, this.$modifier, this.$callbacks, this.$state, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
