/*
 * Collects pairs of a PaymentResult and a success-screen flag. Each pair is logged and handed to
 * ActivityResultHelper.setResultAndFinish for the preauth bills activity. c ignores the
 * continuation and returns emit's result directly.
 */
package unnamed;

import com.velvetec.ecomsdk.data.payment_result.PaymentResult;
import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;

public final class PreauthResultHandler implements Hg.g_2 {
    public final PreauthCardBillsActivity activity;

    public PreauthResultHandler(PreauthCardBillsActivity activity) {
        this.activity = activity;
    }

    public final dg.L_2 emit(dg.t_2 pair) {
        PaymentResult paymentResult = (PaymentResult) pair.a();
        // Unboxing here throws NullPointerException if the pair's second element is null.
        boolean zBooleanValue = (Boolean) pair.b();
        Logger.log("lifecycleScope.launchWhenCreated");
        Logger.log("showSuccessScreen = " + zBooleanValue);
        ActivityResultHelper.setResultAndFinish(this.activity, paymentResult, zBooleanValue);
        return dg.L_2.a;
    }

    @Override
    public final Object c(Object value, hg.d_2 continuation) {
        return emit((dg.t_2) value);
    }
}
