/*
 * Carries the parameters of a token-based bill payment as a serializable data class; each property
 * name is its key in the encoded form.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default is missing; nullable fields default to null.
 */
@Serializable
data class PaySecuredShopBillByTokenRequestParams (
    val payeeId: String,
    val cardNumberMasked: String,
    val tokenData: String,
    val billAmount: String,
    val contractNumber: String? = null,
    val attribute1: String? = null,
    val attribute2: String? = null,
    val attribute3: String? = null,
    val attribute4: String? = null,
    val attribute5: String? = null,
    val billNumber: String? = null,
    val billTime: String,
    val signature: String,
    val preauthFlag: String,
    val originalCurrency: String? = null,
    val originalBillAmount: String? = null
){
}
