/*
 * Launcher contract for the save-card activity: createIntent matches what performTransaction
 * sends, and parseResult maps the returned intent to a PaymentResult.
 */
package com.velvetec.ecomsdk.ui.savecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.SaveCardParams;
import com.velvetec.ecomsdk.data.payment_result.PaymentResult;

import androidx.activity.result.contract.ActivityResultContract;

public final class PreauthCardContract extends ActivityResultContract<SaveCardParams, PaymentResult> {
    @Override
    public Intent createIntent(Context context, SaveCardParams input) {
        Intent intent = new Intent(context, PreauthCardActivity.class);

        intent.putExtra("PAYMENT_DATA", input);
        intent.putExtra("SHOW_RECEIPT_SCREEN", false);

        return intent;
    }

    @Override
    public PaymentResult parseResult(int resultCode, Intent intent) {
        // Without a result intent the no-argument PaymentResult comes back, whatever the result
        // code.
        if (intent == null) {
            return new PaymentResult();
        } else if (resultCode == Activity.RESULT_OK) {
            Bill bill = null;
            Object billData = intent.getSerializableExtra("BILL");
            // A BILL extra of another type is ignored, so bill stays null.
            if (billData instanceof Bill) {
                bill = (Bill) billData;
            }

            boolean paidViaGooglePay = intent.getBooleanExtra("PAID_WITH_GOOGLE_PAY", false);
            return new PaymentResult(bill, paidViaGooglePay);
        } else {
            // Any result code other than RESULT_OK, RESULT_CANCELED included, reaches this branch;
            // ERROR_CODE falls back to -1 and ERROR_MESSAGE to null.
            int errorCode = intent.getIntExtra("ERROR_CODE", -1);
            String errorMessage = intent.getStringExtra("ERROR_MESSAGE");
            return new PaymentResult(errorCode, errorMessage);
        }
    }
}
