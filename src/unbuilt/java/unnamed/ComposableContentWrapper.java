/*
 * Composable restart body that calls MassPayWebViewScreen again with the captured view model and
 * changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableContentWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final PayBillsViewModel $state;

    public ComposableContentWrapper(PayBillsViewModel payBillsViewModel, int i) {
        super(2);
        this.$state = payBillsViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured $$changed is reused with bit 0 set through updateChangedFlags, as Compose
        // restart lambdas do; the passed int is read but not used.
        MassPayWebScreens.MassPayWebViewScreen(this.$state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
