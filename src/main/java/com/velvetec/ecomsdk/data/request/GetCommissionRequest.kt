/*
 * Models the commission lookup, with a fixed method name and id wrapped around the caller's
 * params. encryptedPaymentData defaults to null, so a card payment can leave it out of the
 * constructor call.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class GetCommissionRequest(
    val method: String = "getCommission",
    val id: String = "1",
    val params: Params<GetCommissionRequestParams>,
)

/** encryptedPaymentData carries the Google Pay token; a card payment sends the card's bin instead. */
@Serializable
data class GetCommissionRequestParams(
    val payeeId: String,
    val cardBin: String,
    val billAmount: String,
    val billCurrency: String,
    val encryptedPaymentData: JsonObject? = null,
)
