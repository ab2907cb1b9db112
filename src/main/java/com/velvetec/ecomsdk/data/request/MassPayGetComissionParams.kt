/*
 * Serializable commission parameters: the bills list plus the token, gPayToken and credentials
 * strings.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class MassPayGetComissionParams(
    val bills: List<Bill>,
    val token: String,
    val gPayToken: String,
    val credentials: String
)
