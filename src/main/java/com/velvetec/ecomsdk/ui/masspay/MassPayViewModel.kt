/*
 * Runs a mass bill payment: it checks a card token, fetches the commission for the bills, pays
 * them by token or Google Pay, handles a 3D Secure step and reports per-bill results. Screens are
 * chosen by posting a route name to destination, loading shows through viewState, and final
 * results go out on paymentResultEvent. The expected order is checkAndCheckToken (token check,
 * then commission), then onPayBillsButtonClicked or payByGoogle, and after a 3D step either
 * onTransaction3DSucceed or onError3D. billsResult collects bill answers across these calls and is
 * cleared only when a new payment starts. Every failure stores error before posting the error
 * route, so onTransactionFailed can report it later.
 */
package com.velvetec.ecomsdk.ui.masspay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velvetec.ecomsdk.api.ApiFactory
import com.velvetec.ecomsdk.data.PayBillsParams
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.error.toSdkException
import com.velvetec.ecomsdk.data.inner.PaymentMethod
import com.velvetec.ecomsdk.data.mass_payment_result.MassPayPaymentResult
import com.velvetec.ecomsdk.data.request.Bill
import com.velvetec.ecomsdk.data.request.MassPayCheckTokenParams
import com.velvetec.ecomsdk.data.request.MassPayCheckTokenRequest
import com.velvetec.ecomsdk.data.request.MassPayGetComissionParams
import com.velvetec.ecomsdk.data.request.MassPayGetComissionRequest
import com.velvetec.ecomsdk.data.request.MassPayPayBillsParams
import com.velvetec.ecomsdk.data.request.MassPayPayBillsRequest
import com.velvetec.ecomsdk.data.request.Params
import com.velvetec.ecomsdk.data.response.ApiMassPayPayResponse
import com.velvetec.ecomsdk.data.response.ApiResponse
import com.velvetec.ecomsdk.data.response.GPayTokenResponse
import com.velvetec.ecomsdk.data.response.MassPayBillResponse
import com.velvetec.ecomsdk.data.response.MassPayCheckTokenResponse
import com.velvetec.ecomsdk.data.response.MassPayGetComissionResponse
import com.velvetec.ecomsdk.util.SavedStateHandler
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.json

import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fields delegated to SavedStateHandler keep their values in savedStateHandle, with the given
 * default until first set.
 */
class MassPayViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _destination = MutableLiveData<String>()
    val destination: LiveData<String> get() = _destination

    /**
     * Sent with every pay-bills call, whichever payment method is in use.
     */
    var senderCvv2: String by SavedStateHandler(savedStateHandle, "")

    var cardMask: String by SavedStateHandler(savedStateHandle, "")

    /**
     * Both are set from the commission answer just before the commission route is posted.
     */
    var commissionAmount: Double by SavedStateHandler(savedStateHandle, 0.0)
    var commissionComm: Double by SavedStateHandler(savedStateHandle, 0.0)

    /**
     * Set only by payByGoogle and sent only while paymentMethod is GPay.
     */
    private var googlePayToken: String by SavedStateHandler(savedStateHandle, "")

    /**
     * Filled from the bill that asked for 3D, just before mass_pay_3d_route is posted.
     */
    var url3D: String by SavedStateHandler(savedStateHandle, "")
    var postData3D: String by SavedStateHandler(savedStateHandle, "")

    /**
     * Code -1 marks that no failure has been recorded yet; onTransactionFailed sends whatever is
     * stored here.
     */
    var error: SdkException = SdkException(-1, "")
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)
    val viewState: StateFlow<ViewState>
        get() = _viewState

    private val _gPayBtnState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)
    val gPayBtnState: StateFlow<ViewState>
        get() = _gPayBtnState

    /**
     * No replay: a result emitted while nothing collects is dropped.
     */
    private val _paymentResultEvent: MutableSharedFlow<Pair<MassPayPaymentResult, Boolean>> = MutableSharedFlow()
    val paymentResultEvent: SharedFlow<Pair<MassPayPaymentResult, Boolean>>
        get() = _paymentResultEvent

    /**
     * Asks the UI to start getting a Google Pay token.
     */
    private val _getGPayToken: MutableSharedFlow<Unit> = MutableSharedFlow()
    val getGPayToken: SharedFlow<Unit> = _getGPayToken

    var billsResult = arrayListOf<MassPayBillResponse>()
    /**
     * The bill that asked for the 3D step; its status or error message is filled in after that
     * step.
     */
    var billResult = MassPayBillResponse()
    var billResultSize = 0
    // The pay answer that asked for the 3D step; its bills after billResult are reported as it left
    // them unless they are paid again.
    var billsResponse = arrayListOf<MassPayBillResponse>()

    /**
     * Only payByGoogle changes this, to GPay; nothing here sets it back to Token.
     */
    var paymentMethod: PaymentMethod = PaymentMethod.Token

    /**
     * Ends on exactly one route: the error route if the call throws or the answer has no card
     * mask, otherwise the commission call decides.
     */
    private suspend fun checkToken(masspayParams: PayBillsParams) {
        val response = try {
            checkTokenMassPay(masspayParams.token, masspayParams.contractNumber, masspayParams.credentials)
        } catch (t: Throwable) {
            error = t.toSdkException()
            _destination.postValue("mass_pay_error_route")
            return
        }
        // A missing result gives an empty mask and so the error route.
        cardMask = response.result?.cardMask ?: ""

        if (cardMask.isEmpty()) {
            error = SdkException(0, "cardMask is empty for check token")
            _destination.postValue("mass_pay_error_route")
        } else {
            getComission(masspayParams)
        }
    }

    private suspend fun checkTokenMassPay(
        token: String,
        contractNumber: String,
        credentials: String,
    ): ApiResponse<MassPayCheckTokenResponse> {
        return ApiFactory().massPayApi.checkToken(MassPayCheckTokenRequest(params = Params(MassPayCheckTokenParams(token, contractNumber, credentials))))
    }

    /**
     * Bills are cut down to id and amount, and the language is sent empty.
     */
    private suspend fun getComission(
        masspayParams: PayBillsParams,
    ) {
        val response = try {
            val notFullBills: ArrayList<Bill> =
                arrayListOf<Bill>().apply { masspayParams.bills.forEach { bill -> add(Bill(bill.id, bill.billAmount)) } }

            getComissionMassPay(
                notFullBills,
                masspayParams.token,
                "",
                masspayParams.credentials
            )
        } catch (t: Throwable) {
            error = t.toSdkException()
            _destination.postValue("mass_pay_error_route")
            return
        }

        // An error in the answer routes to the error screen; the result is checked on its own
        // after that.
        response.error?.let {
            error = SdkException(it.code.toInt(), it.message)
            _destination.postValue("mass_pay_error_route")
        }
        response.result?.let {
            when {
                // Empty payee data means no bill matched, so the error route gets a message about
                // the bill ids.
                it.payeeData.isEmpty() -> {
                    error = SdkException(0, "Помилка в рахунках. Перевірте id рахунків")
                    _destination.postValue("mass_pay_error_route")
                }
                else -> {
                    commissionAmount = it.amount
                    commissionComm = it.commission
                    // Clears any loading state before the commission screen shows.
                    _viewState.value = ViewState.Idle
                    _destination.postValue("masspay_comission_route")
                }
            }
        }
    }

    private suspend fun getComissionMassPay(
        bills: List<Bill>,
        token: String,
        language: String,
        credentials: String,
    ): ApiResponse<MassPayGetComissionResponse> {
        return ApiFactory().massPayApi.getCommission(
            MassPayGetComissionRequest(
                params = Params(MassPayGetComissionParams(bills, token, language, credentials))
            )
        )
    }

    /**
     * Both token fields are always sent, and the one for the unused method is empty.
     */
    private suspend fun payBills(masspayParams: PayBillsParams, notFullBills: ArrayList<Bill>) {

        val response = try {
            payBillsMassPay(
                notFullBills,
                if (paymentMethod == PaymentMethod.Token) masspayParams.token else "",
                senderCvv2,
                if (paymentMethod == PaymentMethod.GPay) googlePayToken else "",
                masspayParams.credentials
            )
        } catch (t: Throwable) {
            error = t.toSdkException()
            _destination.postValue("mass_pay_error_route")
            return
        }

        val result = response.result
        if (!result.isNullOrEmpty()) {
            for (bill in result) {
                // A bill whose code starts with "0" and whose mpiFlag is "Y" stops the loop for
                // 3D. For an answer [A paid, B needs 3D, C], A goes into billsResult, B into
                // billResult, and the whole answer into billsResponse, while C waits.
                if (bill.errorCode.startsWith("0")) {
                    if (bill.mpiFlag == "Y") {
                        billResult = bill
                        billsResponse = result

                        url3D = bill.actionMPI ?: ""
                        postData3D = bill.postData
                        _destination.postValue("mass_pay_3d_route")

                        // Returning skips the success event; only the first bill that asks for 3D
                        // is handled in this call.
                        return
                    } else {
                        billsResult.add(bill)
                    }
                } else {
                    billsResult.add(bill)
                }
            }

            if (billsResult.size != result.size) {
                result.forEach { massPayBillResponse ->
                    if (billsResult.all { it.billId != massPayBillResponse.billId })
                        billsResult.add(massPayBillResponse)
                }
            }

            // Reached only when no bill asked for 3D, so every bill in this answer is already in
            // billsResult.
            _paymentResultEvent.emit(MassPayPaymentResult.Success(billsResult, false) to false)
            _destination.postValue("mass_pay_success_route")
        } else {
            error = SdkException(0, "помилка при виконанні запиту при оплаті, пустий масив рахунків")
            _destination.postValue("mass_pay_error_route")
        }
    }

    private suspend fun payBillsMassPay(
        bills: List<Bill>,
        token: String,
        cvv: String,
        googlePayToken: String,
        credentials: String,
    ): ApiMassPayPayResponse<MassPayBillResponse> {
        return ApiFactory().massPayApi.payBills(
            MassPayPayBillsRequest(
                params = Params(
                    MassPayPayBillsParams(
                        bills,
                        token,
                        cvv,
                        googlePayToken,
                        credentials
                    )
                )
            )
        )
    }

    /**
     * Waits 55 ms on the main dispatcher, then checks the bills. An empty list goes straight to
     * the error route.
     */
    fun checkAndCheckToken(masspayParams: PayBillsParams) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(55)
            if (masspayParams.bills.size == 0) {
                error = SdkException.getBillsSize()
                _destination.postValue("mass_pay_error_route")
            } else {
                checkToken(masspayParams)
            }
        }
    }

    fun onPayBillsButtonClicked(masspayParams: PayBillsParams) {
        CoroutineScope(Dispatchers.Main).launch {
            // Option1Loading marks the token pay button as busy.
            _viewState.value = ViewState.Option1Loading
            val notFullBills: ArrayList<Bill> =
                arrayListOf<Bill>()
                    .apply { masspayParams.bills.forEach { bill -> add(Bill(bill.id, bill.billAmount)) } }

            // Cleared so answers from an earlier attempt are not reported with this one.
            billsResult.clear()
            payBills(masspayParams, notFullBills)
        }
    }

    fun onProceedPayment() {
        _viewState.value = ViewState.Idle
    }

    /**
     * Example with bills A, B, C, where A was PAYED and B went through 3D. B gets the new status
     * and is added, giving 2 results for 3 bills. C has no result and every result is PAYED or B,
     * so C is paid with the same payment data. If A had failed instead, C would not be paid and
     * would be reported from billsResponse.
     */
    fun onTransaction3DSucceed(masspayParams: PayBillsParams, shopBillId: String, status: String) {
        CoroutineScope(Dispatchers.Main).launch {
            billResult.status = status
            billsResult.add(billResult)

            _destination.postValue("mass_pay_processing_route")
            var notFullBills = ArrayList<Bill>()

            // Once every bill has a result, nothing is paid again.
            if (billsResult.size < masspayParams.bills.size) {
                masspayParams.bills.forEach { bill ->
                    // the 3D-confirmed bill is never paid again; the others only while every result is paid or is that bill
                    // and only when they have no result yet
                    val billToPay = if (bill.id == shopBillId) {
                        false
                    } else {
                        billsResult.none { res -> res.billId == bill.id } &&
                            billsResult.all { res ->
                                res.status == "PAYED" || res.billId == shopBillId
                            }
                    }
                    if (billToPay) notFullBills.add(Bill(bill.id, bill.billAmount))
                }
            }

            if (notFullBills.isEmpty()) {
                // Bills not paid again are reported as the answer that asked for the 3D step left them.
                billsResponse.forEach { bill -> if (billsResult.none { it.billId == bill.billId }) billsResult.add(bill) }
                // The processing route was already posted above; no other route is posted on this
                // path.
                _paymentResultEvent.emit(MassPayPaymentResult.Success(billsResult, false) to false)
            } else {
                payBills(masspayParams, notFullBills)
            }
        }
    }

    /**
     * Reports the last stored error as a failure.
     */
    fun onTransactionFailed() {
        CoroutineScope(Dispatchers.Main).launch {
            _paymentResultEvent.emit(
                MassPayPaymentResult.Failure(error) to false
            )
        }
    }

    /**
     * Only reads the flag; paymentMethod itself is left unchanged.
     */
    fun getPaymentMethod(masspayParams: PayBillsParams): PaymentMethod {
        return if (masspayParams.googlePayEnabled) PaymentMethod.GPay
        else PaymentMethod.Token
    }


    /**
     * If the payload fails to decode, this throws before the token, method or view state change.
     */
    fun payByGoogle(masspayParams: PayBillsParams, data: String) {
        // The token inside the Google Pay payload is used for a normal pay-bills call.
        val paymentData = json.decodeFromString<GPayTokenResponse>(data)
        googlePayToken = paymentData.paymentMethodData.tokenizationData.token
        paymentMethod = PaymentMethod.GPay
        onPayBillsButtonClicked(masspayParams)
    }

    /**
     * Unlike the other actions, this runs in viewModelScope and returns its Job. Without a
     * collector on getGPayToken, the request is lost and the state stays Option2Loading.
     */
    fun onGPayButtonClicked(): Job {
        return viewModelScope.launch {
            _viewState.value = ViewState.Option2Loading
            _getGPayToken.emit(Unit)
        }
    }

    /**
     * Resets the Google Pay button and routes to the error screen with code 2008.
     */
    fun onGPayTokenError() {
        _gPayBtnState.value = ViewState.Idle
        error = SdkException(2008, "GooglePay token can not be empty.")
        _destination.postValue("mass_pay_error_route")
    }

    /**
     * Routes to the error screen but still emits a Success holding every bill's answer. The 3D
     * bill carries the error message, and the other bills are reported as the pay answer left
     * them.
     */
    fun onError3D(err: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            error = err.toSdkException()
            _destination.postValue("mass_pay_error_route")

            billResult.errorMessage = err.message ?: "Невідома помилка при виконні 3D перевірки"
            billsResult.add(billResult)
            billsResponse.forEach { bill -> if (billsResult.none { it.billId == bill.billId }) billsResult.add(bill) }
            _paymentResultEvent.emit(MassPayPaymentResult.Success(billsResult, false) to false)
        }
    }
}
