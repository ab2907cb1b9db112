/*
 * Sends a mass-pay token check through massPayApi, wrapping the token, contract number and
 * credentials in the nested request body and returning the response.
 */
package unnamed

import com.velvetec.ecomsdk.data.request.MassPayCheckTokenParams
import com.velvetec.ecomsdk.data.request.MassPayCheckTokenRequest
import com.velvetec.ecomsdk.data.request.Params

class MassPayCheckTokenRepository(
    private val massPayApi: MassPayApi
) : CheckTokenService {
    override suspend fun checkToken(
        token: String, contractNumber: String, credentials: String
    ): MassPayCheckTokenResponse {
        // Only the contract number is logged; the token and credentials stay out of the log.
        Logger.a("=== checkTokenMassPay ===")
        Logger.a("contractNumber = $contractNumber")
        Logger.a("=== checkTokenMassPay ===")
        // getOrThrow turns a failed API result into an exception thrown to the caller.
        return massPayApi.checkToken(
            MassPayCheckTokenRequest(
                data = Params(
                    MassPayCheckTokenParams(
                        token = token,
                        contractNumber = contractNumber,
                        credentials = credentials
                    )
                )
            )
        ).getOrThrow()
    }
}
