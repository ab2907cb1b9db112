/*
 * Content lambda for the payment details scaffold. It null-checks the padding it receives, then
 * draws PaymentDetailsScreenExtendedContent from the captured payment details, card input view
 * model, payment view model and analytics view model. The padding is used only for that check, and
 * the inner call always gets the same fixed flag value rather than flags derived from the outer
 * call.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentDetailsContent2 extends Lambda implements Function3 {
    public final w.W_2 paymentDetails;
    public final CardInputViewModel cardInputViewModel;
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 analyticsViewModel;

    public PaymentDetailsContent2(w.W_2 paymentDetails, CardInputViewModel cardInputViewModel, PaymentViewModel paymentViewModel, PaymentViewModel2 analyticsViewModel) {
        super(3);
        this.paymentDetails = paymentDetails;
        this.cardInputViewModel = cardInputViewModel;
        this.paymentViewModel = paymentViewModel;
        this.analyticsViewModel = analyticsViewModel;
    }

    @Override
    public final Object invoke(Object padding, Object $composer, Object $changed) {
        invoke((PaddingValues) padding, (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(PaddingValues padding, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(padding, "it");
        // With the masked flags at 16 and the composer skipping, the previous output is kept and
        // the body returns early.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1905581842, $changed, -1, "com.velvetec.ecomsdk.ui.card.paymentDetails.PaymentDetailsScreenExtended.<anonymous> (PaymentDetailsScreenExtended.kt:87)");
        }
        // The flag argument is the constant 4672, whatever $changed holds here.
        PaymentDetailsScreenExtendedKt.PaymentDetailsScreenExtendedContent(this.paymentDetails, this.cardInputViewModel, this.paymentViewModel, this.analyticsViewModel, $composer, 4672);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
