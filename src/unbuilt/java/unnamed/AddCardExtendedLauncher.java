/*
 * Calls MassPayWebScreenContent again with the stored view model and changed flags on whatever
 * Composer is passed in. The second argument is read and then ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddCardExtendedLauncher extends Lambda implements Function2 {
    public final PayBillsViewModel state;
    public final int $$changed;

    public AddCardExtendedLauncher(PayBillsViewModel payBillsViewModel, int i) {
        super(2);
        this.state = payBillsViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags, so the call never
        // gets the raw value.
        MassPayWebScreens.MassPayWebScreenContent(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
