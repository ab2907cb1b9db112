/*
 * Starts paying every bill in payBillsParams after setting the loading state.
 */
package unnamed

import com.velvetec.ecomsdk.data.request.Bill

suspend fun PayBillsViewModel.loadBills() {
    paymentStateFlow.value = PaymentState.Option1Loading
    val bills = payBillsParams.bills.map {
        Bill(
            payeeId = it.id,
            billAmount = it.billAmount
        )
    }
    // Earlier results are dropped before the new payment starts.
    billsResults.clear()
    payBills(bills)
}
