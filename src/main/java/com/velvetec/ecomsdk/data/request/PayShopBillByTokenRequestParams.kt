/*
 * Carries the parameters for paying a shop bill with a card token, with every value, including
 * amounts, kept as a string.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates a serializer, so decoding fails when a property without a
 * default is missing, while the nullable ones fall back to null.
 */
@Serializable
data class PayShopBillByTokenRequestParams(
    val payeeId: String,
    val cardNumberMasked: String,
    val tokenData: String,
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
    val originalBillAmount: String? = null
)
