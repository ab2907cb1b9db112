/*
 * Sends a mass bill payment through massPayApi. It logs the bills while masking every secret
 * argument, then wraps all five arguments in MassPayPayBillsParams inside Params inside
 * MassPayPayBillsRequest. The reply is unwrapped with getOrThrowAR.
 */
package unnamed

import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.request.MassPayPayBillsParams
import com.velvetec.ecomsdk.data.request.MassPayPayBillsRequest
import com.velvetec.ecomsdk.data.request.Params

internal class MassPayRepositoryImpl(private val massPayApi: MassPayApi) : MassPayRepository {
    @Throws(SdkException::class)
    suspend fun payBillsMassPay(
        bills: ArrayList<BillFull>?,
        token: String?,
        cvv: String?,
        gPayToken: String?,
        credentials: String?
    ): AccessResponse {
        Logger.log("=== payBillsMassPay ===")
        // The bills are written through string templating, so a null list logs as "bills = null".
        Logger.log("bills = $bills")
        // Card and payment secrets are never written to the log
        Logger.log("token = ***")
        Logger.log("cvv2 = ***")
        Logger.log("gPayToken = ***")
        Logger.log("credentials = ***")
        Logger.log("=== payBillsMassPay ===")
        return massPayApi.payBills(
            MassPayPayBillsRequest(
                params = Params(
                    MassPayPayBillsParams(
                        bills = bills,
                        token = token,
                        cvv2 = cvv,
                        gPayToken = gPayToken,
                        credentials = credentials
                    )
                )
            )
        ).getOrThrowAR()
    }
}
