/*
 * Wraps a phone number and receipt id in a SendReceiptRequest and returns the boolean result from
 * the API response.
 */
package unnamed

import com.velvetec.ecomsdk.data.request.Params
import com.velvetec.ecomsdk.data.request.SendReceiptRequest
import com.velvetec.ecomsdk.data.request.SendReceiptRequestParams

class SendReceiptRepository(
    private val sendReceiptApi: SendReceiptApi,
) : SendReceiptDataSource {

    override suspend fun sendReceipt(phone: String, receiptId: String): Boolean {
        // Named arguments map receiptId to the request's receipt field and phone to its phone
        // field.
        val request = SendReceiptRequest(
            params = Params(
                data = SendReceiptRequestParams(
                    phone = phone,
                    receipt = receiptId,
                ),
            ),
        )

        return sendReceiptApi.sendReceipt(request).result
    }
}
