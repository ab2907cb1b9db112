/*
 * Launches PreauthCardBillsActivity with the bill parameters and turns its reply into a
 * PaymentResult. On success the result holds a bill and a Google Pay flag; otherwise it holds an
 * error code and message.
 */
package com.velvetec.ecomsdk.ui.savecard

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.velvetec.ecomsdk.data.Bill
import com.velvetec.ecomsdk.data.SaveCardBillsParams
import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity

class PreauthCardBillsContract : ActivityResultContract<SaveCardBillsParams, PaymentResult>() {
    /**
     * The receipt screen is hard-coded off for this flow.
     */
    override fun createIntent(context: Context, input: SaveCardBillsParams) =
        Intent(context, PreauthCardBillsActivity::class.java).putExtra(
            "SAVE_CARD_BILLS_DATA", input
        ).putExtra("SHOW_RECEIPT_SCREEN", false)

    override fun parseResult(resultCode: Int, intent: Intent?) = when {
        // With no reply intent, an empty PaymentResult is returned whatever the result code is.
        intent == null -> PaymentResult()
        resultCode == RESULT_OK -> {
            val bill = intent.getSerializableExtra("BILL") as? Bill
            val paidWithGooglePay = intent.getBooleanExtra("PAID_WITH_GOOGLE_PAY", false)
            PaymentResult(bill, paidWithGooglePay)
        }
        else -> {
            // Yields -1 when the activity put no error code in the reply.
            val errorCode = intent.getLongExtra("ERROR_CODE", -1L)
            val errorMsg = intent.getStringExtra("ERROR_MESSAGE")
            PaymentResult(errorCode, errorMsg)
        }
    }
}
