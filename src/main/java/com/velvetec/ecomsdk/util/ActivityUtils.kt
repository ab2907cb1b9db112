/*
 * Builds an Intent that starts the given ComponentActivity class, carrying the payment parameters
 * and two boolean flags as extras under fixed string keys.
 */
package com.velvetec.ecomsdk.util

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.velvetec.ecomsdk.data.BasePaymentParams

internal fun <T : BasePaymentParams, A : ComponentActivity> createIntent(
    context: Context,
    activityClass: Class<A>,
    paymentParams: T,
    showReceiptScreen: Boolean,
    returnToDetailsAfterErrorEnabled: Boolean
) = Intent(context, activityClass).apply {
    // This compiles only because BasePaymentParams fits a Parcelable or Serializable putExtra
    // overload.
    putExtra("PAYMENT_DATA", paymentParams)
    putExtra("SHOW_RECEIPT_SCREEN", showReceiptScreen)
    putExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", returnToDetailsAfterErrorEnabled)
}
