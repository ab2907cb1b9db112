/*
 * Launches TokenTransferActivity through the Activity Result API. createIntent copies the transfer
 * params and both flags into the extras that the activity reads in onCreate. parseResult turns the
 * returned intent into a PaymentResult: a bill with the Google Pay flag on success, or an error
 * code and message otherwise.
 */
package com.velvetec.ecomsdk.ui.token.transfer;

import android.content.Context;
import android.content.Intent;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.contract_params.TokenTransferContractParams;
import com.velvetec.ecomsdk.data.payment_result.PaymentResult;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TokenTransferContract extends ActivityResultContract {
    public static final int $stable = 0;

    public Intent createIntent(Context context, TokenTransferContractParams input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent(context, TokenTransferActivity.class);
        intent.putExtra("PAYMENT_DATA", input.getTransferParams());
        intent.putExtra("SHOW_RECEIPT_SCREEN", input.getShowReceiptScreen());
        intent.putExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", input.getReturnToDetailsAfterErrorEnabled());
        return intent;
    }

    /**
     * Untyped bridge for the raw ActivityResultContract; any input that is not a
     * TokenTransferContractParams throws ClassCastException.
     */
    @Override
    public Intent createIntent(Context context, Object input) {
        return createIntent(context, (TokenTransferContractParams) input);
    }

    @Override
    public PaymentResult parseResult(int resultCode, Intent intent) {
        // A missing intent yields a default PaymentResult whatever the result code.
        if (intent == null) {
            return new PaymentResult();
        }
        // -1 is Activity.RESULT_OK. A BILL extra of any other type becomes a null bill, and the
        // Google Pay flag defaults to false.
        if (resultCode == -1) {
            Serializable serializableExtra = intent.getSerializableExtra("BILL");
            Object obj = serializableExtra instanceof Bill ? (Bill) serializableExtra : null;
            boolean booleanExtra = intent.getBooleanExtra("PAID_WITH_GOOGLE_PAY", false);
            return new PaymentResult((Bill) obj, booleanExtra);
        }
        // Every other code, including RESULT_CANCELED with an intent, is treated as an error:
        // ERROR_CODE defaults to -1 and ERROR_MESSAGE may be null.
        int intExtra = intent.getIntExtra("ERROR_CODE", -1);
        String stringExtra = intent.getStringExtra("ERROR_MESSAGE");
        return new PaymentResult(intExtra, stringExtra);
    }
}
