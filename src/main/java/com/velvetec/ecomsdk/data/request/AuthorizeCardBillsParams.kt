/*
 * Card and bill fields, serialized as the payload of a bill authorization request.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

/**
 * Only expirationDate may be null; the other fields are required.
 */
@Serializable
data class AuthorizeCardBillsParams(
    val lang: String,
    val payeeId: String,
    val cardNumber: String,
    val expirationDate: String?,
    val cvv2: String,
    val attribute1: String,
    val contractNumber: String,
    val billNumber: String,
)
