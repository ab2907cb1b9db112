/*
 * Builds the serializable request for paying a shop bill with a transfer token, with the payment
 * fields wrapped in Params. The secondary constructor fills those fields from a card, the base
 * payment params, a bill time and a signature.
 */
package com.velvetec.ecomsdk.data.request

import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.VelvetecCard
import java.util.UUID
import kotlinx.serialization.Serializable
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.toYesOrNo

/**
 * Unless passed explicitly, method keeps its fixed default and id gets a new random UUID string
 * for each instance.
 */
@Serializable
data class PayShopBillByTokenRequest(
    val method: String = "p51_2",
    val id: String = UUID.randomUUID().toString(),
    val params: Params<PayShopBillByTokenRequestParams>
) {
    /**
     * The card's cardNumber goes into cardNumberMasked as given, and description becomes
     * contractNumber. originalBillAmount goes through formatAmount only when present and otherwise
     * stays null.
     */
    constructor(
        billTime: String,
        card: VelvetecCard,
        transferToken: String,
        params: BasePaymentParams,
        signature: String
    ) : this(
        params = Params(
            PayShopBillByTokenRequestParams(
                payeeId = params.payeeId,
                cardNumberMasked = card.cardNumber,
                tokenData = transferToken,
                cvv2 = card.cvv2,
                billAmount = formatAmount(params.billAmount),
                attribute1 = params.attribute1,
                attribute2 = params.attribute2,
                attribute3 = params.attribute3,
                attribute4 = params.attribute4,
                attribute5 = params.attribute5,
                billNumber = params.billNumber,
                billTime = billTime,
                billCurrency = params.billCurrency,
                signature = signature,
                preauthFlag = params.preAuth.toYesOrNo(),
                contractNumber = params.description,
                originalCurrency = params.originalBillCurrency,
                originalBillAmount = params.originalBillAmount?.let { formatAmount(it) }
            )
        )
    )
}
