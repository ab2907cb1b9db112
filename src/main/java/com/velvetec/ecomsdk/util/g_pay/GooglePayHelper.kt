/*
 * Wraps a Google Pay payments client tied to an Activity supplied by a lambda. Construction checks
 * card readiness and reports the answer through onPaymentAllowed. getToken then builds the payment
 * data request from the package's JSON builders and lets AutoResolveHelper deliver the result to
 * that Activity.
 */
package com.velvetec.ecomsdk.util.g_pay

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet

class GooglePayHelper(
    private val getActivityContext: () -> Activity,
    isTest: Boolean,
    onPaymentAllowed: (isAllowed: Boolean) -> Unit,
) {

    companion object {
        /**
         * Shared by all instances. The transaction info builder reads it whenever a payment data
         * request is built, so set it before calling getToken.
         */
        var totalPrice = "1.0"
    }

    /**
     * Built once at construction with the Activity the lambda returns at that moment; isTest only
     * chooses which environment code the options carry.
     */
    private val paymentsClient = Wallet.getPaymentsClient(
        getActivityContext(),
        Wallet.WalletOptions.Builder()
            .setEnvironment(if (isTest) 3 else 1)
            .build()
    )

    init {
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(isReadyToPayRequest().toString())).addOnCompleteListener { task ->
            val isReady: Boolean =
                runCatching { task.getResult(ApiException::class.java) }
                    .getOrDefault(false)
            onPaymentAllowed(isReady)
        }
    }

    /**
     * Calls getActivityContext again, so the task resolves against whichever Activity the lambda
     * returns now.
     */
    fun getToken() {
        // Rebuilt on every call, so it carries the current totalPrice.
        val paymentDataRequest = PaymentDataRequest.fromJson(getPaymentDataRequest().toString())
        paymentsClient.loadPaymentData(paymentDataRequest)
        paymentsClient.loadPaymentData(paymentDataRequest)
            .let {
                // the payment data result arrives under request code 113
                AutoResolveHelper.resolveTask(it, getActivityContext(), 113)
            }
    }

    /**
     * Returns a fixed JSON literal that does not use the builders in GooglePayHelperKt, so edits
     * to those constants never reach this string.
     */
    fun getAllowedPaymentMethods(): String =
        "[\n  {\n    \"type\": \"CARD\",\n    \"parameters\": {\n      \"allowedAuthMethods\": [\"PAN_ONLY\", \"CRYPTOGRAM_3DS\"],\n      \"allowedCardNetworks\": [\"AMEX\", \"DISCOVER\", \"JCB\", \"MASTERCARD\", \"VISA\"]\n    },\n    \"tokenizationSpecification\": {\n      \"type\": \"PAYMENT_GATEWAY\",\n      \"parameters\": {\n        \"gateway\": \"example\",\n        \"gatewayMerchantId\": \"exampleGatewayMerchantId\"\n      }\n    }\n  }\n]"

}
