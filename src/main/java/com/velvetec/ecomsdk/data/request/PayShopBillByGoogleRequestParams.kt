/*
 * Holds the body of a bill payment request that carries a gPayToken, and is serializable with
 * kotlinx.serialization.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

/**
 * The gPayToken is a JsonObject, so it serializes as nested JSON rather than a string, while
 * amounts stay strings. Optional fields default to null, so callers may omit them.
 */
@Serializable
data class PayShopBillByGoogleRequestParams(
    val payeeId: String,
    val gPayToken: JsonObject,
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
)
