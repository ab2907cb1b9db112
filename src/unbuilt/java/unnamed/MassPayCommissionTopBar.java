/*
 * Top-bar slot for the mass-pay commission screen. It shows the localized payment-details title
 * with a fixed back-arrow drawable and a back action holding the activity. The second TopBar
 * argument is true whenever the stored state's l() returns non-zero. When Compose allows skipping,
 * the group is skipped, and both branches end by returning Unit.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MassPayCommissionTopBar extends Lambda implements Function2 {
    public final w.W_2 paymentState;
    public final ComponentActivity activity;

    public MassPayCommissionTopBar(w.W_2 w_2, ComponentActivity componentActivity) {
        super(2);
        this.paymentState = w_2;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The body runs unless the changed-flag test matches and the composer reports it may skip.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2134553510, i, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayCommissionScreen.<anonymous> (MassPayCommissionScreen.kt:71)");
            }
            // This one passes a fixed back-arrow drawable, while PaymentDetailsTopBar reads its
            // icon from the SDK app style.
            TopBarKt.TopBar(StringResources_androidKt.stringResource(R.string.velvetec_ui_payment_details_header_title, composer, 0), this.paymentState.l() != 0, R.drawable.velvetec_ui_back_arrow, new MassPayCommissionBackAction(this.activity), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
