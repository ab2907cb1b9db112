/*
 * Launcher contract for token payment. Unlike the save-card contracts, it copies both flags from
 * TokenPaymentContractParams instead of fixing them, so the caller chooses the receipt screen and
 * the return to details after an error.
 */
package com.velvetec.ecomsdk.ui.token.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.contract_params.TokenPaymentContractParams;
import com.velvetec.ecomsdk.data.payment_result.PaymentResult;

import androidx.activity.result.contract.ActivityResultContract;

public final class TokenPaymentContract extends ActivityResultContract<TokenPaymentContractParams, PaymentResult> {
    @Override
    public Intent createIntent(Context context, TokenPaymentContractParams input) {
        Intent intent = new Intent(context, TokenPaymentActivity.class);

        intent.putExtra("PAYMENT_DATA", input.getPaymentParams());
        intent.putExtra("SHOW_RECEIPT_SCREEN", input.getShowReceiptScreen());
        intent.putExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", input.getReturnToDetailsAfterErrorEnabled());

        return intent;
    }

    @Override
    public PaymentResult parseResult(int resultCode, Intent intent) {
        // No intent gives the no-argument PaymentResult, whatever resultCode says.
        if (intent == null) {
            return new PaymentResult();
        } else if (resultCode == Activity.RESULT_OK) {
            Bill bill = null;
            Object billData = intent.getSerializableExtra("BILL");
            // A BILL extra that is not a Bill is dropped, leaving null; PAID_WITH_GOOGLE_PAY reads
            // false when absent.
            if (billData instanceof Bill) {
                bill = (Bill) billData;
            }

            boolean paidViaGooglePay = intent.getBooleanExtra("PAID_WITH_GOOGLE_PAY", false);
            return new PaymentResult(bill, paidViaGooglePay);
        } else {
            // Cancel and every other non-OK code take this branch; a missing ERROR_CODE reads as
            // -1 and a missing message as null.
            int errorCode = intent.getIntExtra("ERROR_CODE", -1);
            String errorMessage = intent.getStringExtra("ERROR_MESSAGE");
            return new PaymentResult(errorCode, errorMessage);
        }
    }
}
