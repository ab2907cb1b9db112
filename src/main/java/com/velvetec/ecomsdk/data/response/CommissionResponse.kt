/*
 * Serializable bill amount and its commission, both in UAH, with no defaults.
 */
package com.velvetec.ecomsdk.data.response

import kotlinx.serialization.Serializable

@Serializable
data class CommissionResponse(
    val billAmountUAH: Double,
    val commissionUAH: Double,
)
