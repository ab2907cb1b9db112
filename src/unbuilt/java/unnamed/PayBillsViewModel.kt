/*
 * Runs mass bill payment. It reads PayBillsParams from saved state, calls the mass-pay repository
 * and sorts the returned bill responses, then tells the UI where to go through shared flows.
 * payBills stops at the first successful bill that needs 3DS and keeps its URL and post data for
 * the 3DS screen; otherwise it emits success with the collected results. startPayment and
 * handleError hand their work to separate coroutine classes launched in viewModelScope.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvetec.ecomsdk.data.PayBillsParams
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.error.toSdkException
import com.velvetec.ecomsdk.data.inner.PaymentMethod
import com.velvetec.ecomsdk.data.mass_payment_result.MassPayPaymentResult
import com.velvetec.ecomsdk.data.response.MassPayBillResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel массовой оплаты счетов.
 *
 * Хранит состояние экрана (CVV, токен Google Pay, данные 3DS, результаты по счетам)
 * и отправляет навигационные события.
 */
internal class PayBillsViewModel(
    private val context: Context,
    private val checkTokenService: CheckTokenService,
    private val getComissionService: CommissionService,
    private val payBillsService: MassPayRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // ── Входные состояния ─────────────────────────────────────────────────────

    private val payBillsParams: PayBillsParams? = savedStateHandle["PAYMENT_DATA"]

    /**
     * With no replay or buffer, emit waits for active collectors and drops the event if none are
     * subscribed.
     */
    private val navigationChannel = MutableSharedFlow<MassPayNavError>()

    /**
     * Routes are plain strings; success and 3DS routes carry SdkException(0, "") as a
     * placeholder-free empty error.
     */
    val navigationEvents: SharedFlow<MassPayNavError> = navigationChannel
    // ── Состояние ─────────────────────────────────────────────────────────────

    private var senderCvv2 by PreferenceProperty(savedStateHandle, "")
    private var cardMask by PreferenceProperty(savedStateHandle, "")

    /**
     * Holds the bill response that asked for 3DS; only payBills replaces it.
     */
    internal var massPayBillResponse = MassPayBillResponse()
        private set

    var commissionAmount by PreferenceProperty(savedStateHandle, 0.0)
    var commissionComm by PreferenceProperty(savedStateHandle, 0.0)
    private var googlePayToken by PreferenceProperty(savedStateHandle, "")
    var url3D by PreferenceProperty(savedStateHandle, "")
        private set
    var postData3D by PreferenceProperty(savedStateHandle, "")
        private set
    private val paymentStateFlow = MutableStateFlow<PaymentState>(PaymentState.Idle)

    val paymentState: StateFlow<PaymentState> = paymentStateFlow

    /**
     * payBills always sends false, both inside the Success result and as the pair's second value.
     */
    private val threeDChannel = MutableSharedFlow<Pair<MassPayPaymentResult, Boolean>>()

    val threeDEvents: SharedFlow<Pair<MassPayPaymentResult, Boolean>> = threeDChannel

    private val successChannel = MutableSharedFlow<Unit>()

    val successEvents: SharedFlow<Unit> = successChannel

    /**
     * Never cleared here, so entries from an earlier payBills call remain and affect the size
     * check below.
     */
    val billsResults = arrayListOf<MassPayBillResponse>()

    /**
     * One extra buffer slot lets a single emission proceed without waiting for a collector.
     */
    private val billsChannel = MutableSharedFlow<ArrayList<MassPayBillResponse>>(extraBufferCapacity = 1)

    val billsEvents: SharedFlow<ArrayList<MassPayBillResponse>> = billsChannel

    private suspend fun payBills(bills: ArrayList<*>) {
        var billsResult = ArrayList<MassPayBillResponse>()
        // Any throw, including a missing params error from getPayBillsParams, ends in onFailure
        // and the error route.
        runCatching {
            // Example: with googlePayEnabled true, the params token is sent as "" and the stored
            // Google Pay token is used; with false, the reverse.
            val paymentMethod = if (getPayBillsParams().googlePayEnabled) PaymentMethod.GPay else PaymentMethod.Token
            val token = if (paymentMethod == PaymentMethod.Token) getPayBillsParams().token else ""
            val gPayToken = if (paymentMethod == PaymentMethod.GPay) googlePayToken else ""
            billsResult = payBillsService.payBills(
                bills,
                token,
                senderCvv2,
                gPayToken,
                getPayBillsParams().credentials,
            )
        }.onSuccess {
            debugLog("=== payBills/onSuccess ===")
            // An empty list only logs, so no route is emitted and paymentState is left as it is.
            if (billsResult.isNotEmpty()) {
                debugLog("=== for billsresult ===")
                // false, если встретился счёт, требующий 3DS
                var allProcessed = true
                // Example: [ok A, 3DS B, ok C] adds A, stores B for 3DS, never reaches C, and
                // takes the 3D route.
                for (item in billsResult) {
                    if (item.errorCode.equals("0")) {
                        if (item.mpiFlag.equals("Y")) {
                            massPayBillResponse = item
                            // A null actionMPI becomes "".
                            url3D = item.actionMPI ?: ""
                            postData3D = item.postData
                            debugLog("url3D = $url3D")
                            debugLog("postData3D = $postData3D")
                            debugLog("=== item 3D ===")
                            allProcessed = false
                            break
                        }
                        billsResults.add(item)
                        debugLog("=== item ok ===")
                    } else {
                        billsResults.add(item)
                        debugLog("=== item error ===")
                    }
                }
                debugLog("=== end for billsresult ===")
                if (allProcessed) {
                    // Добавляем счета, которых ещё нет в результатах
                    if (billsResults.size != billsResult.size) {
                        for (item in billsResult) {
                            var missing = true
                            for (added in billsResults) {
                                if (item.billId == added.billId) {
                                    missing = false
                                }
                            }
                            if (missing) {
                                billsResults.add(item)
                            }
                        }
                    }
                    // The order is: state to Idle, then the success result on threeDEvents, then
                    // the success route.
                    paymentStateFlow.value = PaymentState.Idle
                    threeDChannel.emit(MassPayPaymentResult.Success(billsResults, false) to false)
                    navigationChannel.emit(MassPayNavError("mass_pay_success_route", SdkException(0, "")))
                    debugLog("payBills/to Success Screen")
                } else {
                    // This branch leaves paymentState unchanged and emits nothing on threeDEvents.
                    navigationChannel.emit(MassPayNavError("mass_pay_3d_route", SdkException(0, "")))
                    debugLog("payBills/to 3D Screen")
                }
            } else {
                debugLog("payBills/empty list")
            }
        }.onFailure { error ->
            debugLog("=== payBills/onFailure ===")
            // The thrown error is converted with toSdkException before it is routed.
            navigationChannel.emit(MassPayNavError("mass_pay_error_route", error.toSdkException()))
        }
    }

    /**
     * Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
     */
    fun handleError(err: SdkException) {
        viewModelScope.launch {
            PayBillsErrorCoroutine(err, this@PayBillsViewModel).run()
        }
    }

    fun startPayment(primaryValue: String, secondaryValue: String) {
        viewModelScope.launch {
            // The coroutine receives secondaryValue before primaryValue, which is the reverse of
            // this method's parameter order.
            StartPaymentCoroutine(this@PayBillsViewModel, secondaryValue, primaryValue).run()
        }
    }

    /**
     * Throws SdkException.noPayBillsParams when saved state had no "PAYMENT_DATA" entry.
     */
    internal fun getPayBillsParams(): PayBillsParams {
        return payBillsParams ?: throw SdkException.noPayBillsParams
    }
}
