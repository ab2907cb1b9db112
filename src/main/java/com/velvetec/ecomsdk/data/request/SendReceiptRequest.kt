/*
 * Models the sendReceipt call, which takes a bill id and an email address under a fixed method and
 * id.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class SendReceiptRequest(
    val method: String = "sendReceipt",
    val id: String = "1",
    val params: Params<SendReceiptRequestParams>,
)

@Serializable
data class SendReceiptRequestParams(
    val billId: String,
    val emailAddress: String,
)
