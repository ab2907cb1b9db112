package com.velvetec.ecomsdk.util.g_pay

import android.app.Activity
import ht.b_2
import ru.g_2
import ru.n_2
import ru.z_2

class GooglePayHelper(
    private val getActivityContext: () -> Activity,
    isTest: Boolean,
    onPaymentAllowed: (isAllowed: Boolean) -> Unit,
) {

    companion object {
        /**
         * Shared by every instance and read by getTransactionInfo, so set it before getToken for
         * the request to carry the current amount.
         */
        var totalPrice = "1.0"
    }

    private val paymentsClient = z_2.a(
        getActivityContext(),
        z_2.a_2.a_3()
            .b(if (isTest) 3 else 1)
            .a()
    )

    init {
        // Readiness is checked once at construction; any failure reading the result reports false
        // instead of throwing.
        paymentsClient.w(g_2.h(isReadyToPayRequest().toString())).c { task ->
            val isReady: Boolean =
                runCatching { task.n(b_2::class.java) }
                    .getOrDefault(false)
            onPaymentAllowed(isReady)
        }
    }

    /**
     * The result is not returned here; it comes back to the activity under request code 113.
     */
    fun getToken() {
        val paymentDataRequest = n_2.h(getPaymentDataRequest().toString())
        paymentsClient.x(paymentDataRequest)
        paymentsClient.x(paymentDataRequest)
            .let {
                // the payment data result arrives under request code 113
                ru.b_2.b(it, getActivityContext(), 113)
            }
    }

    /**
     * Not used by the request builders below, which assemble their own card method with a
     * different network list and gateway.
     */
    fun getAllowedPaymentMethods(): String =
        "[\n  {\n    \"type\": \"CARD\",\n    \"parameters\": {\n      \"allowedAuthMethods\": [\"PAN_ONLY\", \"CRYPTOGRAM_3DS\"],\n      \"allowedCardNetworks\": [\"AMEX\", \"DISCOVER\", \"JCB\", \"MASTERCARD\", \"VISA\"]\n    },\n    \"tokenizationSpecification\": {\n      \"type\": \"PAYMENT_GATEWAY\",\n      \"parameters\": {\n        \"gateway\": \"example\",\n        \"gatewayMerchantId\": \"exampleGatewayMerchantId\"\n      }\n    }\n  }\n]"

}
