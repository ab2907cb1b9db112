/*
 * Restart callback that calls WebViewScreenKt.WebViewScreen again with the captured Verify3dData,
 * the two payment view models, $navController and the caller's changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.velvetec.ecomsdk.data.inner.Verify3dData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Verify3dCallback extends Lambda implements Function2 {
    public final Verify3dData $data;
    public final PaymentViewModel $callbacks;
    public final PaymentViewModel2 $options;
    public final t1.l_2 $navController;
    public final int $$changed;

    /**
     * The constructor takes its arguments in a different order from the fields it fills. Callers
     * must pass the flags first and the PaymentViewModel2 before the PaymentViewModel.
     */
    public Verify3dCallback(int changed, t1.l_2 navController, Verify3dData verify3dData, PaymentViewModel2 paymentViewModel2, PaymentViewModel paymentViewModel) {
        super(2);
        this.$data = verify3dData;
        this.$callbacks = paymentViewModel;
        this.$options = paymentViewModel2;
        this.$navController = navController;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        Verify3dData verify3dData = this.$data;
        PaymentViewModel paymentViewModel = this.$callbacks;
        PaymentViewModel2 paymentViewModel2 = this.$options;
        t1.l_2 navController = this.$navController;
        // WebViewScreen receives the adjusted flags first and the PaymentViewModel2 before the
        // PaymentViewModel. Bit 0 is set on the flags before updateChangedFlags.
        WebViewScreenKt.WebViewScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, navController, verify3dData, paymentViewModel2, paymentViewModel);
    }
}
