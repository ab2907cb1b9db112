/*
 * Builds a commission request from card and payee data and returns the commission the API reports.
 */
package unnamed

import com.velvetec.ecomsdk.data.request.GetCommissionRequest
import com.velvetec.ecomsdk.data.request.GetCommissionRequestParams
import com.velvetec.ecomsdk.data.request.Params

/**
 * Репозиторий комиссии.
 */
class CommissionRepository(
    private val commissionApi: CommissionApi,
) : CommissionDataSource {

    override suspend fun getCommission(
        amount: Double,
        cardToken: String,
        cardMask: String,
        velvetecPayeeId: String,
    ): Double {
        // The amount goes through AmountFormatter.formatAmount, so the request carries its
        // formatted form, not the raw Double. The four values are positional, so their order must
        // match GetCommissionRequestParams.
        val request = GetCommissionRequest(
            params = Params(
                data = GetCommissionRequestParams(
                    cardToken,
                    cardMask,
                    AmountFormatter.formatAmount(amount),
                    velvetecPayeeId,
                ),
            ),
        )

        // Unwraps the fetched result, so a failed fetch reaches the caller as an exception rather
        // than as a value.
        return commissionApi.fetch(request).getOrThrow()
    }
}
