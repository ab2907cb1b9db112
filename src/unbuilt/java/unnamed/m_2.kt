/*
 * Continues a mass bill payment after one bill's 3-D Secure check succeeds. The shared
 * massPayBillResponse gets the status and is added to billsResults, and navigation moves to the
 * processing route. Remaining bills then go to payBillsAsync, or, if none qualify, all results are
 * emitted on threeDChannel.
 */
package unnamed

import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.mass_payment_result.MassPayPaymentResult
import com.velvetec.ecomsdk.data.request.Bill

suspend fun PayBillsViewModel.MassPayRepayCoroutine(status: String, billId: String) {
        massPayBillResponse.status = status
        val navAction = MassPayNavError(route = "mass_pay_processing_route", sdkException = SdkException(0, ""))
        billsResults.add(massPayBillResponse)
        navigationChannel.emit(navAction)
        Logger.log("=== onTransaction3DSucceed ===")
        val noPayBills = mutableListOf<Bill>()
        // This only runs while some bill still lacks a result. With 3 bills and 3 results,
        // noPayBills stays empty.
        if (billsResults.size < payBillsParams.bills.size) {
            payBillsParams.bills.forEach { bill ->
                Logger.log("shopBillId = $billId")
                Logger.log("item.id = ${bill.id}")
                if (bill.id != billId) {
                    // The bill is paid again only if no other result has failed
                    var isPayed = true
                    // Example: bills A, B and C, billId A, results [A DECLINED]. A's own result is
                    // ignored and B and C have no result, so both are queued. Adding [B FAILED]
                    // would queue neither.
                    billsResults.forEach { itemResult ->
                        Logger.log("itemResult.status = ${itemResult.status}")
                        if (itemResult.status != "PAYED" && itemResult.billId != billId) {
                            isPayed = false
                        }
                        // A bill that already has a result is not paid again.
                        if (itemResult.billId == bill.id) isPayed = false
                    }
                    if (isPayed) {
                        noPayBills.add(Bill(id = bill.id, billAmount = bill.billAmount))
                    }
                }

                Logger.log("***************************************")
            }
        }
        Logger.log(" ======= repay if need ======= ")
        // With nothing left to pay, the flow ends by emitting every result collected so far.
        if (noPayBills.isEmpty()) {
            threeDChannel.emit(
                MassPayPaymentResult.Success(
                    results = billsResults,
                    paySystemDeclared = false,
                ) to false
            )
        } else {
            payBillsAsync(noPayBills)
        }
    }
