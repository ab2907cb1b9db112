package com.velvetec.ecomsdk.data.request

import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.VelvetecCard
import java.util.UUID
import kotlinx.serialization.Serializable
import unnamed.formatAmount
import unnamed.yesNo

/**
 * Each instance built without an explicit id gets a fresh random UUID, so two requests never share
 * an id by default.
 */
@Serializable
internal data class PayShopBillByTokenRequest(
    val method: String = "p51_2",
    val id: String = UUID.randomUUID().toString(),
    val params: Params<PayShopBillByTokenRequestParams>
) {
    /**
     * Fills only the inner params; method and id keep their defaults. Amounts go through
     * formatAmount, and a null originalBillAmount stays null instead of being formatted. preAuth
     * is sent as yesNo(), and billTime and signature come from the caller rather than from params.
     */
    constructor(
        billTime: String,
        velvetecCard: VelvetecCard,
        token: String,
        params: BasePaymentParams,
        signature: String
    ) : this(
        params = Params(
            PayShopBillByTokenRequestParams(
                payeeId = params.payeeId,
                cardToken = velvetecCard.cardNumber,
                cardMask = token,
                cvv2 = velvetecCard.cvv2,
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
                preauthorization = params.preAuth.yesNo(),
                description = params.description,
                originalBillCurrency = params.originalBillCurrency,
                originalBillAmount = params.originalBillAmount?.let { formatAmount(it) }
            )
        )
    )
}
