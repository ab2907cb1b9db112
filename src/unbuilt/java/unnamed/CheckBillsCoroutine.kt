/*
 * After a short delay, emits a mass-pay error to the navigation channel when there are no bills;
 * otherwise it launches the mass-pay token check in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.velvetec.ecomsdk.data.error.SdkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ScreenViewModel.checkBills() {
    delay(55)

    if (payBillsParams.bills.isEmpty()) {
        val errText = context.getString(R.string.velvetec_sdk_no_bills_available)
        navigationChannel.emit(MassPayNavError("mass_pay_error_route", SdkException(0, errText)))
    } else {
        viewModelScope.launch {
            checkMassPayToken()
        }
    }
}
