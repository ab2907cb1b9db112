/*
 * Keeps the arguments of one CommissionScreenContent call so the screen can be composed again with
 * them. Invoke forwards the captured values together with the stored flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvetec.ecomsdk.data.inner.CommissionScreenData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CommissionScreenContent2 extends Lambda implements Function2 {
    public final PaymentViewModel $callbacks;
    public final int $flags;
    public final Function0 $onBack;
    public final CommissionScreenData $request;
    public final w.W_2 $state;
    public final ButtonClickReporter $viewModel;

    /**
     * Pairing is by position: $callbacks holds the PaymentViewModel and $viewModel holds the
     * ButtonClickReporter, and they are passed to the screen in that order.
     */
    public CommissionScreenContent2(PaymentViewModel paymentViewModel, ButtonClickReporter buttonClickReporter, w.W_2 state, CommissionScreenData commissionScreenData, Function0 function0, int i) {
        super(2);
        this.$callbacks = paymentViewModel;
        this.$viewModel = buttonClickReporter;
        this.$state = state;
        this.$request = commissionScreenData;
        this.$onBack = function0;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The caller's int argument is read and dropped. The stored flags, with their lowest bit
        // set, pass through updateChangedFlags instead.
        CommissionScreenKt.CommissionScreenContent(this.$callbacks, this.$viewModel, this.$state, this.$request, this.$onBack, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
