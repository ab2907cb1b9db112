/*
 * Serializable card-token result: mask, expiration date and contract number, each required without
 * defaults.
 */
package com.velvetec.ecomsdk.data.response

import kotlinx.serialization.Serializable

@Serializable
data class MassPayCheckTokenResponse(
    val cardMask: String,
    val expirationDate: String,
    val contractNumber: String,
)
