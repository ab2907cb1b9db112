/*
 * Composable body for the token payment activity. It builds PaymentNavHost with the token payment
 * details route, the captured nav controller and three view models fetched from the activity. It
 * follows the generated Compose skip and trace pattern.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TokenPaymentScreenContent extends Lambda implements Function2 {
    public final TokenPaymentActivity $activity;
    public final t1.v_2 $navController;

    public TokenPaymentScreenContent(t1.v_2 navController, TokenPaymentActivity tokenPaymentActivity) {
        super(2);
        this.$navController = navController;
        this.$activity = tokenPaymentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the changed mask reports unchanged inputs and the composer can skip, the host is
        // not composed again; in every other case it is built again.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(854078637, intValue, -1, "com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TokenPaymentActivity.kt:103)");
            }
            // The view models are fetched through the activity's accessors at composition time
            // rather than captured, so they come from the activity itself; the null fills a
            // parameter this activity does not set.
            PaymentNavHostKt.PaymentNavHost("token_payment_details_route", this.$navController, TokenPaymentActivity._access$getPaymentViewModel(this.$activity), TokenPaymentActivity._access$getTokenPaymentViewModel(this.$activity), TokenPaymentActivity._access$getAnalyticsViewModel(this.$activity), null, composer, 234054);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping still moves the composer past this group so later groups keep their slots.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
