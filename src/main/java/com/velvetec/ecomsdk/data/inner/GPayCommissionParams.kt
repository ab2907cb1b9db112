/*
 * Plain holder of a gPayToken with payee id, currency and amount, without the Serializable
 * annotation.
 */
package com.velvetec.ecomsdk.data.inner

data class GPayCommissionParams(
    val gPayToken: String,
    val payeeId: String,
    val currency: String,
    val amount: Double
)
