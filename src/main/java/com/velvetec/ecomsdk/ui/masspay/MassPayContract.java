/*
 * Adapts MassPayActivity to the Activity Result API: createIntent puts the whole PayBillsParams
 * under PAYMENT_DATA, the key MassPayActivity reads, and parseResult turns the returned intent
 * into a MassPayPaymentResult.
 */
package com.velvetec.ecomsdk.ui.masspay;

import android.content.Context;
import android.content.Intent;

import com.velvetec.ecomsdk.data.MassPayBill;
import com.velvetec.ecomsdk.data.PayBillsParams;
import com.velvetec.ecomsdk.data.mass_payment_result.MassPayPaymentResult;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.velvetec.ecomsdk.util.LogUtilsKt;

public final class MassPayContract extends ActivityResultContract {
    public Intent createIntent(Context context, PayBillsParams input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        LogUtilsKt.logD("TEST_BILLS", "open MassPay");
        LogUtilsKt.logD("TEST_BILLS", "replace , for .");
        int i = 0;
        for (int size = input.getBills().size(); i < size; ++i) {
            LogUtilsKt.logD("TEST_BILLS", "i = " + i);
            if (StringsKt.contains(((MassPayBill) input.getBills().get(i)).getBillAmount(), ',', false)) {
                LogUtilsKt.logD("TEST_BILLS", "i = " + i + ", replace");
                StringsKt.replace(((MassPayBill) input.getBills().get(i)).getBillAmount(),
                        ',', '.', false);
            }
        }

        Intent intent = new Intent(context, MassPayActivity.class);
        // The params travel as one Serializable extra, so the object and everything it references
        // must be serializable.
        intent.putExtra("PAYMENT_DATA", input);
        return intent;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Input of any other type throws ClassCastException.
        return createIntent(context, (PayBillsParams) input);
    }

    @Override
    public MassPayPaymentResult parseResult(int resultCode, Intent intent) {
        MassPayPaymentResult paymentResult;
        if (intent == null) {
            // A missing returned intent gives an empty MassPayPaymentResult, whatever the result
            // code.
            return new MassPayPaymentResult();
        } else {
            // -1 is RESULT_OK. BILL is cast to ArrayList without a check, so a missing extra gives
            // a null list and a value of another type throws ClassCastException.
            if (resultCode == -1) {
                ArrayList bills = (ArrayList) intent.getSerializableExtra("BILL");
                paymentResult = new MassPayPaymentResult(bills, intent.getBooleanExtra("PAID_WITH_GOOGLE_PAY", false));
            } else {
                // Any other code is treated as an error; a missing code becomes -1 and a missing
                // message becomes null.
                paymentResult = new MassPayPaymentResult(intent.getIntExtra("ERROR_CODE", -1), intent.getStringExtra("ERROR_MESSAGE"));
            }

            return paymentResult;
        }
    }
}
