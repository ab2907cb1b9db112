/*
 * Fetches a signature through signatureApi. It formats the amount with CardUtils2.formatAmount and
 * wraps it, with the credentials, in GetSignatureRequestParams inside Params inside
 * GetSignatureRequest. The reply is unwrapped with getOrThrow.
 */
package unnamed

import com.velvetec.ecomsdk.data.request.GetSignatureRequest
import com.velvetec.ecomsdk.data.request.GetSignatureRequestParams
import com.velvetec.ecomsdk.data.request.Params

internal class SignatureRepositoryImpl(private val signatureApi: GetSignatureApi) : SignatureRepository {
    /**
     * The token argument is sent as the gPayToken field; password and payeeId keep their names and
     * may be null.
     */
    suspend fun getSignature(amount: Double, token: String?, password: String?, payeeId: String?): GetSignatureResponse {
        return signatureApi.getSignature(
            GetSignatureRequest(
                params = Params(
                    GetSignatureRequestParams(
                        amount = CardUtils2.formatAmount(amount),
                        gPayToken = token,
                        password = password,
                        payeeId = payeeId
                    )
                )
            )
        ).getOrThrow()
    }
}
