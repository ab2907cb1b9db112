/*
 * Sends a card bill authorization through the API and returns its result. Before that it logs each
 * input except the cardholder name, with the card number cut to its last four digits and the CVV2
 * fully hidden.
 */
package unnamed

import com.velvetec.ecomsdk.data.request.AuthorizeCardBillsParams
import com.velvetec.ecomsdk.data.request.AuthorizeCardBillsRequest
import com.velvetec.ecomsdk.data.request.Params

internal class CardAuthorizationRepository(
    private val api: CardAuthorizeApi
) : Marker {
    suspend fun authorizeCard(
        lang: String,
        payeeId: String,
        cardNumber: String,
        expirationDate: String,
        cvv2: String,
        cardHolderName: String,
        contractNumber: String,
        billNumber: String
    ): AuthorizeCardBillsResult {
        Logger.log("lang = $lang")
        Logger.log("payeeId = $payeeId")
        // For 4111111111111111 this logs **** 1111. A number of four digits or fewer is logged
        // whole, since takeLast returns the entire string.
        Logger.log("cardNumber = **** ${cardNumber.takeLast(4)}")
        Logger.log("expirationDate = $expirationDate")
        Logger.log("cvv2 = ***")
        Logger.log("contractNumber = $contractNumber")
        Logger.log("billNumber = $billNumber")

        val params = Params(
            AuthorizeCardBillsParams(
                lang,
                payeeId,
                cardNumber,
                expirationDate,
                cvv2,
                cardHolderName,
                contractNumber,
                billNumber
            )
        )

        val request = AuthorizeCardBillsRequest(params = params)
        val response = api.authorizeCardBills(request)

        return response.getOrThrow()
    }
}
