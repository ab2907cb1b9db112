/*
 * Builds the 2-D verification body for a Google Pay payment. It differs from the card variant only
 * in its method name and in leaving the card fields null.
 */
package com.velvetec.ecomsdk.data.request

import com.velvetec.ecomsdk.data.inner.Verify2dData
import kotlinx.serialization.Serializable

/** Sends the code the user typed for a 2-D check of a Google Pay payment; no card goes with it. */
@Serializable
data class Verify2dGPayRequest(
    val method: String = "verify2dGPay",
    val id: String = "1",
    val params: Params<Verify2dParams>,
) {
    /**
     * Takes the bill id, md, ipn key and preauth flag from verify2dData and adds the user's code.
     */
    constructor(code: String, verify2dData: Verify2dData) : this(
        params = Params(
            Verify2dParams(
                billId = verify2dData.bill.billId,
                md = verify2dData.md,
                ipnKey = verify2dData.ipnKey,
                preauthFlag = verify2dData.preAuth,
                code = code,
            )
        )
    )
}
