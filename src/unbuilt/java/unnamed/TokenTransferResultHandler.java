/*
 * Consumes a pair of a PaymentResult and a Boolean for a transfer. It reports the result through
 * the activity's analytics view model and then passes both values to
 * CardUtils2.setResultAndFinish. A throw during reporting prevents setting the result.
 */
package unnamed;

import com.velvetec.ecomsdk.data.payment_result.PaymentResult;
import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity;

public final class TokenTransferResultHandler implements Hg.g_2 {
    public final TokenTransferActivity activity;

    public TokenTransferResultHandler(TokenTransferActivity tokenTransferActivity) {
        this.activity = tokenTransferActivity;
    }

    @Override
    public final Object c(Object obj, hg.d_2 continuation) {
        dg.t_2 pair = (dg.t_2) obj;
        PaymentResult paymentResult = (PaymentResult) pair.a();
        // A null second pair value fails here on unboxing, so neither the report nor the result
        // call happens.
        boolean booleanValue = (Boolean) pair.b();
        TokenTransferActivity._access$getAnalyticsViewModel(this.activity).reportPaymentResult(paymentResult);
        CardUtils2.setResultAndFinish(this.activity, paymentResult, booleanValue);
        return dg.L_2.a;
    }
}
