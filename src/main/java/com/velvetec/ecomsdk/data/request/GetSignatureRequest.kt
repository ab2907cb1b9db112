/*
 * Models the signature call with default method and id. billNumber is nullable, while payeeId,
 * billTime and billAmount are required strings.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class GetSignatureRequest(
    val method: String = "getSignature",
    val id: String = "1",
    val params: Params<GetSignatureRequestParams>,
)

@Serializable
data class GetSignatureRequestParams(
    val payeeId: String,
    val billNumber: String?,
    val billTime: String,
    val billAmount: String,
)
