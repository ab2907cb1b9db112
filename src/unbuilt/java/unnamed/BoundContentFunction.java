/*
 * Re-invokes the mass pay CVV input screen with a stored modifier, view model and changed flags,
 * as the two-argument (composer, int) function that a recompose scope calls to restart it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BoundContentFunction extends Lambda implements Function2 {
    public final int $$changed;
    public final PayBillsViewModel $callbacks;
    public final w.W_2 $modifier;

    public BoundContentFunction(int i, w.W_2 modifier, PayBillsViewModel payBillsViewModel) {
        super(2);
        this.$modifier = modifier;
        this.$callbacks = payBillsViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        w.W_2 modifier = this.$modifier;
        PayBillsViewModel payBillsViewModel = this.$callbacks;
        // The stored flags have their lowest bit set and go through updateChangedFlags before the
        // call; the int given to invoke is read but ignored.
        MassPayInputCvvScreenKt.MassPayInputCvvScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), modifier, composer, payBillsViewModel);
        return Unit.INSTANCE;
    }
}
