/*
 * Adapts CardPaymentActivity to the Activity Result API: createIntent writes the params and both
 * flags under the extra keys the activity reads, and parseResult turns the returned intent into a
 * PaymentResult.
 */
package com.velvetec.ecomsdk.ui.card;

import android.content.Context;
import android.content.Intent;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.contract_params.CardPaymentContractParams;
import com.velvetec.ecomsdk.data.payment_result.PaymentResult;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CardPaymentContract extends ActivityResultContract {
    public Intent createIntent(Context context, CardPaymentContractParams input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // These keys must match the ones CardPaymentActivity reads in onCreate and
        // getCardPaymentParams.
        Intent intent = new Intent(context, CardPaymentActivity.class);
        intent.putExtra("PAYMENT_DATA", input.getPaymentParams());
        intent.putExtra("SHOW_RECEIPT_SCREEN", input.getShowReceiptScreen());
        intent.putExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", input.getReturnToDetailsAfterErrorEnabled());
        return intent;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Input of any other type throws ClassCastException here.
        return createIntent(context, (CardPaymentContractParams) input);
    }

    @Override
    public PaymentResult parseResult(int resultCode, Intent intent) {
        Bill bill;
        PaymentResult paymentResult;
        if (intent == null) {
            // A missing returned intent gives an empty PaymentResult, whatever the result code.
            return new PaymentResult();
        } else {
            // -1 is RESULT_OK. A missing BILL extra, or one of another type, yields a null bill
            // rather than an exception.
            if (resultCode == -1) {
                Serializable serializableExtra = intent.getSerializableExtra("BILL");
                if (serializableExtra instanceof Bill) {
                    bill = (Bill) serializableExtra;
                } else {
                    bill = null;
                }

                paymentResult = new com.velvetec.ecomsdk.data.payment_result.PaymentResult(bill, intent.getBooleanExtra("PAID_WITH_GOOGLE_PAY", false));
            } else {
                // Any other code is treated as an error; a missing code becomes -1 and a missing
                // message becomes null.
                paymentResult = new com.velvetec.ecomsdk.data.payment_result.PaymentResult(intent.getIntExtra("ERROR_CODE", -1), intent.getStringExtra("ERROR_MESSAGE"));
            }

            return paymentResult;
        }
    }
}
