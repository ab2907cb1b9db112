/*
 * Serializable commission quote: amount, commission, payee entries and total text; every field is
 * required, none defaulted.
 */
package com.velvetec.ecomsdk.data.response

import kotlinx.serialization.Serializable

@Serializable
data class MassPayGetComissionResponse(
    val amount: Double,
    val commission: Double,
    val payeeData: List<PayeeData>,
    val totalCommissionText: String,
)
