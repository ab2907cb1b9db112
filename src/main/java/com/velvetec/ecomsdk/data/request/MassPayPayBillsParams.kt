/*
 * Serializable payment payload holding a required list of bills plus the token, cvv2, gPayToken
 * and credentials strings, none of them nullable.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class MassPayPayBillsParams(
    val bills: List<Bill>,
    val token: String,
    val cvv2: String,
    val gPayToken: String,
    val credentials: String,
)
