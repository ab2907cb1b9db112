/*
 * Fills the body slot of the success screen. It passes the captured scroll state, the bill and
 * both view models to SuccessScreenContent. Compose calls the generic invoke with padding,
 * composer and flags, which are unboxed and forwarded to the typed invoke.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.velvetec.ecomsdk.data.Bill;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SuccessScreenContent extends Lambda implements Function3 {
    public final ScrollState navigator;
    public final Bill bill;
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 analyticsViewModel;

    public SuccessScreenContent(ScrollState navigator, Bill bill, PaymentViewModel paymentViewModel, PaymentViewModel2 analyticsViewModel) {
        super(3);
        this.navigator = navigator;
        this.bill = bill;
        this.paymentViewModel = paymentViewModel;
        this.analyticsViewModel = analyticsViewModel;
    }

    public final void invoke(PaddingValues it, Composer composer, int i) {
        // The body is skipped only when the changed bits report the padding argument unchanged and
        // the composer permits skipping. In every other case the content is drawn again.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(459899671, i, -1, "com.velvetec.ecomsdk.ui.success.SuccessScreen.<anonymous> (SuccessScreen.kt:100)");
            }

            // The padding argument is not passed on, and the captured values are the only inputs.
            SuccessScreenKt.SuccessScreenContent(this.navigator, this.bill, this.paymentViewModel, this.analyticsViewModel, composer, 4672);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public final Object invoke(Object it, Object composer, Object i) {
        this.invoke((PaddingValues) it, (Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
