/*
 * Top-bar slot for the extended payment-details screen. Unless the group can be skipped, it reads
 * the back-button icon id from the SDK app style and shows the localized payment-details title. It
 * also wires in a back action that holds the hosting activity. The second TopBar argument is true
 * whenever the stored state's l() returns non-zero.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.velvetec.ecomsdk.VelvetecSDK;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentDetailsTopBar extends Lambda implements Function2 {
    public final w.W_2 launcher;
    public final ComponentActivity activity;

    public PaymentDetailsTopBar(w.W_2 w_2, ComponentActivity componentActivity) {
        super(2);
        this.launcher = w_2;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The body is skipped only when the changed-flag test matches and the composer reports it
        // may skip.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1664830183, i, -1, "com.velvetec.ecomsdk.ui.card.paymentDetails.PaymentDetailsScreenExtended.<anonymous> (PaymentDetailsScreenExtended.kt:79)");
            }
            // The icon id is read from VelvetecSDK on each run of the body rather than once at
            // construction. A style change shows up on the next recomposition.
            int backButtonIconId = VelvetecSDK.getAppStyle().getBackButtonIconId();
            TopBarKt.TopBar(StringResources_androidKt.stringResource(R.string.velvetec_ui_payment_details_header_title, composer, 0), this.launcher.l() != 0, backButtonIconId, new PaymentDetailsBackAction(this.activity), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
