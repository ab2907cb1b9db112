/*
 * Models the card-authorization call. method and id default to fixed strings, so callers supply
 * only params. contractNumber and emailAddress may be null; every other field is required.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeCardRequest(
    val method: String = "authorizeCard",
    val id: String = "1",
    val params: Params<AuthorizeCardParams>,
)

@Serializable
data class AuthorizeCardParams(
    val payeeId: String,
    val cardNumber: String,
    val expireDate: String,
    val contractNumber: String?,
    val cvv2: String,
    val description: String,
    val billNumber: String,
    val billTime: String,
    val signature: String,
    val emailAddress: String?,
)
