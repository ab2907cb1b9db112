/*
 * Wraps MassPayPayBillsParams in Params; the defaulted method and id are omitted from output
 * unless the Json instance sets encodeDefaults.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class MassPayPayBillsRequest(
    val method: String = "payBillsSdk",
    val id: String = "1",
    val params: Params<MassPayPayBillsParams>,
)
