/*
 * Holds the payee, card details, bill amount, currency, time and signature for a shop bill
 * payment, all as strings.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses these constructor properties; properties defaulting to null may be
 * omitted by callers, while the others must always be supplied.
 */
@Serializable
data class PayShopBillRequestParams(
    val payeeId: String,
    val cardNumber: String,
    val expirationDate: String,
    val cvv2: String,
    val billAmount: String,
    val attribute1: String? = null,
    val attribute2: String? = null,
    val attribute3: String? = null,
    val attribute4: String? = null,
    val attribute5: String? = null,
    val billNumber: String? = null,
    val billTime: String,
    val billCurrency: String,
    val signature: String,
    val preauthFlag: String? = null,
    val contractNumber: String? = null,
    val originalCurrency: String? = null,
    val originalBillAmount: String? = null,
    val recipientEmail: String? = null,
)
