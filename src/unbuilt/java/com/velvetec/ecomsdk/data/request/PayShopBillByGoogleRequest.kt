package com.velvetec.ecomsdk.data.request

import bh.Serializable
import com.velvetec.ecomsdk.data.BasePaymentParams
import java.util.UUID
import unnamed.DefaultHolderProvider
import unnamed.formatAmount
import unnamed.yesNo

/**
 * Each instance gets a fresh random UUID as its id unless one is passed in, so two requests built
 * from the same inputs still differ. The secondary constructor formats both amounts and leaves
 * origBillAmount null when originalBillAmount is null; preAuth goes through yesNo rather than as a
 * Boolean.
 */
@Serializable
internal data class PayShopBillByGoogleRequest(
    val method: String = "p180_1",
    val id: String = UUID.randomUUID().toString(),
    val params: Params<PayShopBillByGoogleRequestParams>
) {
    // Builds the request from the payment parameters and the Google Pay token.
    constructor(
        billTime: String,
        params: BasePaymentParams,
        gPayToken: String,
        signature: String
    ) : this(
        params = Params(
            PayShopBillByGoogleRequestParams(
                shopID = params.payeeId,
                gpay = DefaultHolderProvider.getDefaultHolder().parseToken(gPayToken),
                billAmount = formatAmount(params.billAmount),
                attribute1 = params.attribute1,
                attribute2 = params.attribute2,
                attribute3 = params.attribute3,
                attribute4 = params.attribute4,
                attribute5 = params.attribute5,
                billNumber = params.billNumber,
                billTime = billTime,
                billCurrency = params.billCurrency,
                billSignature = signature,
                preAuth = yesNo(params.preAuth),
                description = params.description,
                origBillCurrency = params.originalBillCurrency,
                origBillAmount = params.originalBillAmount?.let { formatAmount(it) }
            )
        )
    )
}
