/*
 * Ends a mass payment after a failed 3-D Secure check. It navigates to the error route with the
 * converted SdkException, records the error message on the shared response, and emits all
 * collected results on threeDChannel.
 */
package unnamed

import com.velvetec.ecomsdk.data.error.toSdkException
import com.velvetec.ecomsdk.data.mass_payment_result.MassPayPaymentResult

suspend fun PayBillsViewModel.MassPayErrorCoroutine(error: Throwable){
        val navAction = MassPayNavError(route = "mass_pay_error_route", error.toSdkException())
        navigationChannel.emit(navAction)
        // A fixed fallback text is used when the throwable has no message.
        massPayBillResponse.errorMessage = error.message ?: "Невідома помилка при виконні 3D перевірки"
        billsResults.add(massPayBillResponse)
        threeDChannel.emit(
            MassPayPaymentResult.Success(
                results = billsResults,
                paySystemDeclared = false,
            ) to false
        )
    }
