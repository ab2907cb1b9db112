/*
 * Launcher contract for the bills activity that sends only SAVE_CARD_BILLS_DATA, with no flags,
 * and decodes the returned intent into a PaymentResult.
 */
package com.velvetec.ecomsdk.ui.savecard.bills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.SaveCardBillsParams;
import com.velvetec.ecomsdk.data.payment_result.PaymentResult;

import androidx.activity.result.contract.ActivityResultContract;

public final class PreauthCardBillsContract extends ActivityResultContract<SaveCardBillsParams, PaymentResult> {
    @Override
    public Intent createIntent(Context context, SaveCardBillsParams input) {
        Intent intent = new Intent(context, PreauthCardBillsActivity.class);
        intent.putExtra("SAVE_CARD_BILLS_DATA", input);

        return intent;
    }

    @Override
    public PaymentResult parseResult(int resultCode, Intent intent) {
        // A null intent gives the no-argument PaymentResult regardless of resultCode.
        if (intent == null) {
            return new PaymentResult();
        } else if (resultCode == Activity.RESULT_OK) {
            Bill bill = null;
            Object billData = intent.getSerializableExtra("BILL");
            // Only a value that really is a Bill is kept; anything else leaves bill null, and
            // PAID_WITH_GOOGLE_PAY defaults to false.
            if (billData instanceof Bill) {
                bill = (Bill) billData;
            }

            boolean paidViaGooglePay = intent.getBooleanExtra("PAID_WITH_GOOGLE_PAY", false);
            return new PaymentResult(bill, paidViaGooglePay);
        } else {
            // Every non-OK code, cancel included, is read as an error: ERROR_CODE defaults to -1
            // and ERROR_MESSAGE to null.
            int errorCode = intent.getIntExtra("ERROR_CODE", -1);
            String errorMessage = intent.getStringExtra("ERROR_MESSAGE");
            return new PaymentResult(errorCode, errorMessage);
        }
    }
}
