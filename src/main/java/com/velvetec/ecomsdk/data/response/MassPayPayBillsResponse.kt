/*
 * Serializable list of bill responses, filled by copying the elements it is given.
 */
package com.velvetec.ecomsdk.data.response

import kotlinx.serialization.Serializable

@Serializable
data class MassPayPayBillsResponse(
    val elements: Collection<MassPayBillResponse>
) : ArrayList<MassPayBillResponse>(elements)
