/*
 * Parameters for the mass-pay token check: the token, a contract number and credentials.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class MassPayCheckTokenParams(
    val token: String,
    val contractNumber: String,
    val credentials: String,
)
