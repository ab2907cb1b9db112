/*
 * Serializable holder of a receipt URL, payee name and token, all of them non-null.
 */
package com.velvetec.ecomsdk.data.inner

import kotlinx.serialization.Serializable

@Serializable
data class SuccessScreenData(
    val receiptUrl: String,
    val payeeName: String,
    val token: String
)
