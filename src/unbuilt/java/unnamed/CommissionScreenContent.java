/*
 * Acts as the restart lambda for the commission screen. When Compose needs to recompose that
 * screen on its own, it calls this lambda. The lambda calls CommissionScreen again with the same
 * navigator, screen data and both view models that were captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.velvetec.ecomsdk.data.inner.CommissionScreenData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CommissionScreenContent extends Lambda implements Function2 {
    public final NavHostController navigator;
    public final CommissionScreenData screenData;
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 analyticsViewModel;
    public final int changedFlags;

    public CommissionScreenContent(NavHostController navigator, CommissionScreenData screenData, PaymentViewModel paymentViewModel, PaymentViewModel2 analyticsViewModel, int changedFlags) {
        super(2);
        this.navigator = navigator;
        this.screenData = screenData;
        this.paymentViewModel = paymentViewModel;
        this.analyticsViewModel = analyticsViewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * The incoming flags are ignored. The captured flags are reused with the lowest bit set, which
     * tells Compose to run the call rather than skip it, and are then passed through
     * updateChangedFlags.
     */
    public final void invoke(Composer composer, int i) {
        CommissionScreenKt.CommissionScreen(this.navigator, this.screenData, this.paymentViewModel, this.analyticsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        this.invoke((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
