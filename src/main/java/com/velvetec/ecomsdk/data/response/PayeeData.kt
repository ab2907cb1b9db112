/*
 * Serializable record of one payee, carrying its commission as a Double.
 */
package com.velvetec.ecomsdk.data.response

import kotlinx.serialization.Serializable

@Serializable
data class PayeeData(
    val id: String,
    val description: String,
    val commission: Double
)
