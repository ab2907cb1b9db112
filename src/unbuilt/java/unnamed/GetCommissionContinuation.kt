package unnamed

import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.error.toSdkException
import com.velvetec.ecomsdk.data.request.Bill
import com.velvetec.ecomsdk.data.response.MassPayGetComissionResponse

/**
 * Requests the commission for the bills of the current mass payment and routes to the
 * commission screen, or to the error screen when the request fails or returns no payees.
 */
internal suspend fun PayBillsViewModel.getCommission() {
    // Placeholder result that the request overwrites. If the call throws, onFailure runs and this
    // value is never read.
    var response = MassPayGetComissionResponse(0.0, 0.0, emptyList(), "")
    runCatching {
        val bills = ArrayList<Bill>()
        for (bill in massPayData.bills) {
            bills.add(Bill(bill.id, bill.billAmount))
        }
        response = repository.getCommission(bills, massPayData.token, "", massPayData.credentials)
    }.onSuccess {
        // A successful reply with no payees is still sent to the error route.
        if (response.payeeData.isEmpty()) {
            navigationEvents.emit(
                NavigationEvent("mass_pay_error_route", SdkException(0, context.getString(2131951774)))
            )
        } else {
            log("getCommission...")
            amount = response.amount
            commission = response.commission
            // The button is reset before moving on, so it is not left loading when the user comes
            // back.
            buttonState.value = ButtonState.Idle
            navigationEvents.emit(NavigationEvent("masspay_comission_route", SdkException(0, "")))
        }
    }.onFailure {
        log("getComission onFailure = " + it.message)
        navigationEvents.emit(NavigationEvent("mass_pay_error_route", it.toSdkException()))
    }
}
