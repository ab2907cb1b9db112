/*
 * Flow collector for pairs of a payment result and a token-pay flag. For each pair, it reports the
 * result to the activity's analytics view model and then sets the activity result and finishes.
 */
package unnamed;

import com.velvetec.ecomsdk.data.payment_result.PaymentResult;
import com.velvetec.ecomsdk.ui.card.CardPaymentActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PaymentResultCollector2 implements FlowCollector {

    public final CardPaymentActivity activity;

    public PaymentResultCollector2(CardPaymentActivity cardPaymentActivity) {
        this.activity = cardPaymentActivity;
    }

    @Override
    public final Object emit(Object it, Continuation continuation) {
        // Each value must be a Pair whose first item is a PaymentResult and whose second is a
        // Boolean; anything else fails the cast.
        Pair pair = (Pair) it;
        PaymentResult result = (PaymentResult) pair.getFirst();
        boolean isTokenPayScheme = ((Boolean) pair.getSecond()).booleanValue();
        // Reporting comes before setResultAndFinish, so the result is recorded before the activity
        // finishes.
        CardPaymentActivity._access$getAnalyticsViewModel(this.activity).reportPaymentResult(result);
        CardUtils2.setResultAndFinish(activity, result, isTokenPayScheme);
        return Unit.INSTANCE;
    }
}
