package unnamed

import com.velvetec.ecomsdk.data.error.SdkException

/**
 * Navigates to the mass pay error route with an error about an empty GooglePay token.
 */
private suspend fun googlePayTokenErrorJob(viewModel: PayBillsViewModel) {
    // Error code 2008 is sent through the navigation channel, so the error screen route receives
    // it.
    viewModel.navigationChannel.emit(
        MassPayNavError(
            route = "mass_pay_error_route",
            error = SdkException(2008, "GooglePay token can not be empty.")
        )
    )
}
