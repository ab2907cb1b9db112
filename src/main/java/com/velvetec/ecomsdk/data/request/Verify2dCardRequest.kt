/*
 * Assembles the 2-D verification body for a card payment. Verify2dParams is shared with the Google
 * Pay variant, which leaves the card fields at their null defaults.
 */
package com.velvetec.ecomsdk.data.request

import com.velvetec.ecomsdk.data.VelvetecCard
import com.velvetec.ecomsdk.data.inner.Verify2dData
import kotlinx.serialization.Serializable

/** Sends the code the user typed for a 2-D check, with the card it was paid by. */
@Serializable
data class Verify2dCardRequest(
    val method: String = "verify2dCard",
    val id: String = "1",
    val params: Params<Verify2dParams>,
) {
    /**
     * The bill id, md, ipn key and preauth flag all come from verify2dData, so the code must be
     * sent together with the data from the same challenge. Only this constructor fills cardNumber
     * and cvv2.
     */
    constructor(code: String, card: VelvetecCard, verify2dData: Verify2dData) : this(
        params = Params(
            Verify2dParams(
                billId = verify2dData.bill.billId,
                md = verify2dData.md,
                ipnKey = verify2dData.ipnKey,
                preauthFlag = verify2dData.preAuth,
                code = code,
                cardNumber = card.cardNumber,
                cvv2 = card.cvv2,
            )
        )
    )
}

/**
 * cardNumber and cvv2 default to null, so one params type serves both the card and the Google Pay
 * checks.
 */
@Serializable
data class Verify2dParams(
    val billId: String,
    val md: String,
    val ipnKey: String?,
    val preauthFlag: String,
    val code: String,
    val cardNumber: String? = null,
    val cvv2: String? = null,
)
