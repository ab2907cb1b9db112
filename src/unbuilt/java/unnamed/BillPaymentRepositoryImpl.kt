/*
 * Pays a single shop bill with Google Pay data and verifies a 2D Google Pay payment by forwarding
 * request objects to two API clients. Each API reply is unwrapped with getOrThrow, so callers get
 * the value directly and must handle any thrown failure.
 */
package unnamed

import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.inner.Verify2dData
import com.velvetec.ecomsdk.data.request.PayShopBillByGoogleRequest
import com.velvetec.ecomsdk.data.request.Verify2dGPayRequest
import com.velvetec.ecomsdk.data.response.MassPayBillResponse

internal class BillPaymentRepositoryImpl(
    private val shopBillApi: ShopBillApi,
    private val verifyApi: VerifyApi,
) : GooglePaymentService {

    suspend fun payShopBillByGoogle(
        billId: String,
        params: BasePaymentParams,
        token: String,
        credentials: String,
    ): BillPaymentResult {
        // The bill id, base params, token and credentials are packed into one request, in that
        // order.
        return shopBillApi.pay(
            PayShopBillByGoogleRequest(billId, params, token, credentials)
        ).getOrThrow()
    }

    suspend fun verify2dGPay(billId: String, data: Verify2dData): MassPayBillResponse {
        // Verification reuses the bill id, so it should match the id used for payShopBillByGoogle.
        return verifyApi.verify(Verify2dGPayRequest(billId, data)).getOrThrow()
    }
}
