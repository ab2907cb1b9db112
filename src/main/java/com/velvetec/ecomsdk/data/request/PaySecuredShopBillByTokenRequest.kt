/*
 * Assembles a serializable payment request whose secondary constructor copies fields from
 * BasePaymentParams, the card, a transfer token, a bill time and a signature into the nested
 * request data. Amounts pass through formatAmount and preAuth through toYesOrNo. The original bill
 * amount is formatted only when it is non-null and otherwise stays null, and description is sent
 * as contractNumber.
 */
package com.velvetec.ecomsdk.data.request

import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.VelvetecCard
import java.util.UUID
import kotlinx.serialization.Serializable
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.toYesOrNo

/**
 * Unless overridden, method defaults to p51_4 and id to a new random UUID string, so each instance
 * built through the secondary constructor gets its own id.
 */
@Serializable
data class PaySecuredShopBillByTokenRequest(
    val method: String = "p51_4",
    val id: String = UUID.randomUUID().toString(),
    val params: Params<PaySecuredShopBillByTokenRequestParams>,
) {

    // Builds the request from the payment parameters, the card and its token.
    constructor(
        billTime: String,
        card: VelvetecCard,
        transferToken: String,
        params: BasePaymentParams,
        signature: String,
    ) : this(
        params = Params(
            data = PaySecuredShopBillByTokenRequestParams(
                payeeId = params.payeeId,
                cardNumberMasked = card.cardNumber,
                tokenData = transferToken,
                billAmount = formatAmount(params.billAmount),
                contractNumber = params.description,
                attribute1 = params.attribute1,
                attribute2 = params.attribute2,
                attribute3 = params.attribute3,
                attribute4 = params.attribute4,
                attribute5 = params.attribute5,
                billNumber = params.billNumber,
                billTime = billTime,
                signature = signature,
                preauthFlag = params.preAuth.toYesOrNo(),
                originalCurrency = params.originalBillCurrency,
                originalBillAmount = params.originalBillAmount?.let { formatAmount(it) },
            )
        )
    )
}
