/*
 * Builds the payShopBill body from a card and the shared payment params. Each value is converted
 * to the string form the gateway takes before it goes into the request.
 */
package com.velvetec.ecomsdk.data.request

import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.VelvetecCard
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.toExpireDate
import com.velvetec.ecomsdk.util.toYesOrNo
import java.util.UUID
import kotlinx.serialization.Serializable

/** Pays a bill with the card's number, expiry and CVV2. */
@Serializable
data class PayShopBillRequest(
    val method: String = "payShopBill",
    val id: String = UUID.randomUUID().toString(),
    val params: Params<PayShopBillRequestParams>
) {
    /**
     * Expiry goes through toExpireDate, both amounts through formatAmount, and preAuth through
     * toYesOrNo. originalBillAmount is formatted only when present, so a null amount stays null.
     * method and id keep their defaults, so each request gets a fresh random UUID as its id. The
     * other requests use a fixed id of 1.
     */
    constructor(signature: String, params: BasePaymentParams, billTime: String, card: VelvetecCard) : this(
        params = Params(
            PayShopBillRequestParams(
                payeeId = params.payeeId,
                cardNumber = card.cardNumber,
                expirationDate = card.expirationDate.toExpireDate(),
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
                originalCurrency = params.originalBillCurrency,
                originalBillAmount = params.originalBillAmount?.let { formatAmount(it) },
                recipientEmail = params.emailAddress,
            )
        )
    )
}
