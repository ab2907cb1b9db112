/*
 * Serializable envelope for the getBillsCommission call; method and id default to fixed values, so
 * only params must be supplied.
 */
package com.velvetec.ecomsdk.data.request

import kotlinx.serialization.Serializable

@Serializable
data class MassPayGetComissionRequest(
    val method: String = "getBillsCommission",
    val id: String = "1",
    val params: Params<MassPayGetComissionParams>
)
