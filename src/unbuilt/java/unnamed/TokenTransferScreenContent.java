/*
 * Composable body for the token transfer activity. It builds PaymentNavHost with the token
 * transfer details route, the captured nav controller and the activity's payment, token transfer
 * and analytics view models. It uses the standard Compose skip and trace guards.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TokenTransferScreenContent extends Lambda implements Function2 {
    public final TokenTransferActivity $activity;
    public final t1.v_2 $navController;

    public TokenTransferScreenContent(t1.v_2 navController, TokenTransferActivity tokenTransferActivity) {
        super(2);
        this.$navController = navController;
        this.$activity = tokenTransferActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The group is skipped only if the changed mask shows no input change and the composer
        // allows skipping; otherwise the host is composed again.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(353538456, intValue, -1, "com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TokenTransferActivity.kt:100)");
            }
            // It differs from the token payment content only in the route string and in passing
            // the token transfer view model in place of the token payment view model; the null is
            // an unset parameter.
            PaymentNavHostKt.PaymentNavHost("token_transfer_details_route", this.$navController, TokenTransferActivity._access$getPaymentViewModel(this.$activity), TokenTransferActivity._access$getTokenTransferViewModel(this.$activity), TokenTransferActivity._access$getAnalyticsViewModel(this.$activity), null, composer, 234054);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped group must still be stepped over so the composer's slot table stays in
            // line.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
