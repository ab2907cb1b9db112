/*
 * Fills the body slot of the token payment screen. It forwards the captured scroll state, the
 * card-details view model and both payment view models to tokenPaymentScreenContent. Compose
 * invokes it with the scaffold padding, a composer and changed flags, and the generic invoke only
 * unboxes these before delegating.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PaymentScreenContent2 extends Lambda implements Function3 {
    public final ScrollState navigator;
    public final SaveCardDetailsViewModel paymentData;
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 analyticsViewModel;

    public PaymentScreenContent2(ScrollState navigator, SaveCardDetailsViewModel paymentData, PaymentViewModel paymentViewModel, PaymentViewModel2 analyticsViewModel) {
        super(3);
        this.navigator = navigator;
        this.paymentData = paymentData;
        this.paymentViewModel = paymentViewModel;
        this.analyticsViewModel = analyticsViewModel;
    }

    public final void invoke(PaddingValues innerPadding, Composer composer, int i) {
        // Skipping happens only when the changed bits show the padding argument unchanged and the
        // composer allows it. Otherwise the content is always recomposed.
        if ((i & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // The trace start and end checks are made separately, so tracing must be active at both
        // points for the event to be closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1855431081, i, -1, "com.velvetec.ecomsdk.ui.token.payment.TokenPaymentScreen.<anonymous> (TokenPaymentScreen.kt:101)");
        }

        TokenPaymentScreenKt.tokenPaymentScreenContent(this.navigator, this.paymentData, this.paymentViewModel, this.analyticsViewModel, composer, 4672);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object innerPadding, Object composer, Object i) {
        this.invoke((PaddingValues) innerPadding, (Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
