/*
 * Request envelope whose method and id have fixed defaults, carrying the card bill fields wrapped
 * in Params.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizeCardBillsRequest(
    val method: String = "p303",
    val id: String = "1",
    val params: Params<AuthorizeCardBillsParams>,
)
