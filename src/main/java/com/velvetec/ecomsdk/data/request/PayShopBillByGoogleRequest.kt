/*
 * Builds a serializable payment request for paying a shop bill with Google Pay: the secondary
 * constructor copies BasePaymentParams, the bill time and the signature into a nested params
 * object, and the token string becomes embedded JSON.
 */
package com.velvetec.ecomsdk.data.request

import com.velvetec.ecomsdk.data.BasePaymentParams
import java.util.UUID
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.json
import com.velvetec.ecomsdk.util.toYesOrNo
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.jsonObject

/**
 * Each instance gets a new random UUID as its id unless one is passed. encryptedPaymentData must
 * be a JSON object string, or parsing throws. originalBillAmount is formatted only when present
 * and otherwise stays null. The description is sent as contractNumber.
 */
@Serializable
data class PayShopBillByGoogleRequest(
    val method: String = "p180_1",
    val id: String = UUID.randomUUID().toString(),
    val params: Params<PayShopBillByGoogleRequestParams>
) {
    // Builds the request from the payment parameters and the Google Pay token.
    constructor(
        billTime: String,
        params: BasePaymentParams,
        encryptedPaymentData: String,
        signature: String
    ) : this(
        params = Params(
            PayShopBillByGoogleRequestParams(
                payeeId = params.payeeId,
                gPayToken = json.parseToJsonElement(encryptedPaymentData).jsonObject,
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
