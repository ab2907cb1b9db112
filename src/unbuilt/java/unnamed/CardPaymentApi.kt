/*
 * Adapts the card payment service onto two injected APIs. Bill payments and token payments go to
 * shopBillApi, and 2D card checks go to verifyApi. Each method packs its arguments into a request
 * object, awaits the suspending call and returns the value from getOrThrow instead of a wrapped
 * outcome. No state is kept between calls.
 */
package unnamed

import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.VelvetecCard
import com.velvetec.ecomsdk.data.inner.Verify2dData
import com.velvetec.ecomsdk.data.request.PaySecuredShopBillByTokenRequest
import com.velvetec.ecomsdk.data.request.PayShopBillByTokenRequest
import com.velvetec.ecomsdk.data.request.PayShopBillRequest
import com.velvetec.ecomsdk.data.request.Verify2dCardRequest
import com.velvetec.ecomsdk.data.response.ShopBillResponse

internal class CardPaymentApi(
    private val shopBillApi: ShopBillApi,
    private val verifyApi: VerifyApi,
) : CardPaymentService {

    override suspend fun payShopBill(
        billNumber: String,
        paymentParams: BasePaymentParams,
        card: VelvetecCard,
        merchantId: String,
    ): PaySecuredShopBillData {
        // The arguments are copied into the request unchecked, so an empty bill number or merchant
        // id reaches the API unchanged.
        return shopBillApi.createShopBill(
            PayShopBillRequest(
                billNumber = billNumber,
                paymentParams = paymentParams,
                card = card,
                merchantId = merchantId
            )
        ).getOrThrow()
    }

    override suspend fun verify2dCard(
        orderId: String,
        card: VelvetecCard,
        verifyData: Verify2dData,
    ): Verify2dCardData {
        // The order id, card and verify data pass through as given, and the unwrapped verification
        // data is returned.
        return verifyApi.verify(
            Verify2dCardRequest(
                orderId = orderId,
                card = card,
                verifyData = verifyData
            )
        ).getOrThrow()
    }

    override suspend fun payShopBillByToken(
        token: String,
        card: VelvetecCard,
        merchantId: String,
        paymentParams: BasePaymentParams,
        submerchantCode: String,
    ): ShopBillResponse {
        // A card whose CVV2 holds this marker value goes through the secured token request
        return if (card.cvv2 != "ff\u00b0")
            // Both branches fill the same five fields. Only the request type and the shopBillApi
            // method differ, and the card's CVV2 alone picks between them.
            shopBillApi.createShopBillByToken(
                PayShopBillByTokenRequest(
                    token = token,
                    card = card,
                    merchantId = merchantId,
                    paymentParams = paymentParams,
                    submerchantCode = submerchantCode
                )
            ).getOrThrow()
        else shopBillApi.createSecuredShopBillByToken(
            PaySecuredShopBillByTokenRequest(
                token = token,
                card = card,
                merchantId = merchantId,
                paymentParams = paymentParams,
                submerchantCode = submerchantCode
            )
        ).getOrThrow()
    }
}
