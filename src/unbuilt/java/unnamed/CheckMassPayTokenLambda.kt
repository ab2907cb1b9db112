/*
 * Checks the mass-pay token using the contract number and credentials in the view model's bill
 * parameters. On success it stores the returned card mask and starts loading the commission. On
 * failure it emits an error navigation event instead.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.velvetec.ecomsdk.data.error.toSdkException
import com.velvetec.ecomsdk.data.response.MassPayCheckTokenResponse
import kotlinx.coroutines.launch

class CheckMassPayTokenLambda(
  private val viewModel: PayBillsViewModel
) {
  suspend operator fun invoke() {

    var massPayCheckTokenResponse = MassPayCheckTokenResponse("", "", "")

    val result = runCatching {
      massPayCheckTokenResponse = viewModel.checkTokenService.checkToken(
        viewModel.payBillsParams.token,
        viewModel.payBillsParams.contractNumber,
        viewModel.payBillsParams.credentials
      )
    }
    if (result.isSuccess) {
      viewModel.cardMask = massPayCheckTokenResponse.cardMask

      // The commission load runs in the view model's scope, so it can outlive this call. The
      // completion handler runs whether the job ends normally, fails or is cancelled.
      viewModel.viewModelScope.launch { viewModel.getCommission() }
        .invokeOnCompletion(ResetIdleOnErrorAction(viewModel))
    }
    result.exceptionOrNull()?.let {
      viewModel.navigationChannel.emit(MassPayNavError("mass_pay_error_route", it.toSdkException()))
    }
  }
}
