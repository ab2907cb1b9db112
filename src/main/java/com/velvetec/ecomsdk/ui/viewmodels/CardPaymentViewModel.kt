/*
 * Runs one payment attempt from start to finish. Each public entry method stores the payment
 * parameters, the card and a PaymentMethod. It then either asks for a commission quote or goes
 * straight to proceedPayment, which gets a signature, sends the request for that method and passes
 * the response to handlePaymentResult. Outcomes go out as a destination route string, a
 * PaymentResult and calls to the VelvetecSDK payment callback, while three StateFlows carry the
 * loading state of the card, GPay and Privat buttons. Network work runs on new Dispatchers.IO
 * scopes, and each IOException becomes an SdkException with code 0 that is passed to
 * onTransactionError.
 */
package com.velvetec.ecomsdk.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.api.ApiFactory
import com.velvetec.ecomsdk.api.interceptors.NoConnectivityException
import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.Bill
import com.velvetec.ecomsdk.data.CardPaymentParams
import com.velvetec.ecomsdk.data.VelvetecCard
import com.velvetec.ecomsdk.data.SaveCardBillsParams
import com.velvetec.ecomsdk.data.SaveCardParams
import com.velvetec.ecomsdk.data.TokenPaymentParams
import com.velvetec.ecomsdk.data.TokenTransferParams
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.inner.CommissionScreenData
import com.velvetec.ecomsdk.data.inner.PaymentMethod
import com.velvetec.ecomsdk.data.inner.TokenPaymentDetails
import com.velvetec.ecomsdk.data.inner.Verify2dData
import com.velvetec.ecomsdk.data.inner.Verify3dData
import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import com.velvetec.ecomsdk.data.request.AuthorizeCardBillsParams
import com.velvetec.ecomsdk.data.request.AuthorizeCardBillsRequest
import com.velvetec.ecomsdk.data.request.AuthorizeCardParams
import com.velvetec.ecomsdk.data.request.AuthorizeCardRequest
import com.velvetec.ecomsdk.data.request.GetCommissionRequest
import com.velvetec.ecomsdk.data.request.GetCommissionRequestParams
import com.velvetec.ecomsdk.data.request.GetSignatureRequest
import com.velvetec.ecomsdk.data.request.GetSignatureRequestParams
import com.velvetec.ecomsdk.data.request.Params
import com.velvetec.ecomsdk.data.request.PaySecuredShopBillByTokenRequest
import com.velvetec.ecomsdk.data.request.PayShopBillByGoogleRequest
import com.velvetec.ecomsdk.data.request.PayShopBillByTokenRequest
import com.velvetec.ecomsdk.data.request.PayShopBillRequest
import com.velvetec.ecomsdk.data.request.SendReceiptRequest
import com.velvetec.ecomsdk.data.request.SendReceiptRequestParams
import com.velvetec.ecomsdk.data.request.Verify2dCardRequest
import com.velvetec.ecomsdk.data.request.Verify2dGPayRequest
import com.velvetec.ecomsdk.data.response.ApiResponse
import com.velvetec.ecomsdk.data.response.ReceiptResponse
import com.velvetec.ecomsdk.data.response.ShopBillResponse
import com.velvetec.ecomsdk.data.response.GPayTokenResponse
import com.velvetec.ecomsdk.ui.components.util.created
import com.velvetec.ecomsdk.ui.components.util.isPayed
import com.velvetec.ecomsdk.ui.components.util.need2dVerification
import com.velvetec.ecomsdk.ui.components.util.need3dVerification
import com.velvetec.ecomsdk.util.SavedStateHandler
import com.velvetec.ecomsdk.util.ViewState
import com.velvetec.ecomsdk.util.addCharAtIndex
import com.velvetec.ecomsdk.util.formatAmount
import com.velvetec.ecomsdk.util.formatBillTime
import com.velvetec.ecomsdk.util.json
import com.velvetec.ecomsdk.util.logD
import com.velvetec.ecomsdk.util.toCardBin
import com.velvetec.ecomsdk.util.toExpireDate
import com.velvetec.ecomsdk.util.toYesOrNo
import kotlinx.serialization.json.jsonObject
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The SavedStateHandle is used only by the SavedStateHandler delegates, so the card, tokens, code
 * and payment method survive process recreation, while the lateinit fields below do not.
 */
class CardPaymentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    // StateFlow
    private val _viewStatePrivat = MutableStateFlow<ViewState>(ViewState.Idle)
    /**
     * Set to Option3Loading only by payByPrivat; it is reset to Idle by that call's completion
     * handler, onTransactionError and onTransactionSucceed.
     */
    val viewStatePrivat: StateFlow<ViewState> = _viewStatePrivat

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Idle)
    /**
     * Option1Loading while a card, token, save-card, 2D verification or receipt request is
     * running; most paths reset it to Idle when they finish.
     */
    val viewState: StateFlow<ViewState> = _viewState

    private val _gPayBtnState = MutableStateFlow<ViewState>(ViewState.Idle)
    /**
     * Option2Loading from a GPay button press until the GPay flow ends or onGPayTokenError runs.
     */
    val gPayBtnState: StateFlow<ViewState> = _gPayBtnState

    // LiveData
    private val _privatPay = MutableLiveData<Boolean>()

    /**
     * Route names posted here are "commission_screen", "error_screen",
     * "need_2d_verification_screen", "need_3d_verification_screen" and "success_screen"; postValue
     * is used because the writers run on IO threads.
     */
    private val _destination = MutableLiveData<String>()
    /**
     * Receives Failure from onTransactionError and Success from onTransactionSucceed or a
     * successful verify2dBill.
     */
    private val _paymentResult = MutableLiveData<PaymentResult>()
    /**
     * Receives the result flag of the receipt request, or false when the request throws anything.
     */
    private val _emailSent = MutableLiveData<Boolean>()

    // ================ State Handlers ===========================
    private var googlePayToken: String by SavedStateHandler(savedStateHandle, "")
    /**
     * Filled by payByToken from TokenPaymentDetails and sent with both token payment requests.
     */
    private var transferToken: String by SavedStateHandler(savedStateHandle, "")
    /**
     * Public so the 2D verification screen can write the user's code before it calls verify2dBill,
     * which sends whatever value is stored here.
     */
    var verificationCode: String by SavedStateHandler(savedStateHandle, "")
    /**
     * Starts as a card with empty fields; payByPrivat stores a fixed placeholder card and
     * clearCard restores the empty one.
     */
    private var velvetecCard: VelvetecCard by SavedStateHandler(savedStateHandle, VelvetecCard("", "", ""))
    /**
     * Chooses the branch in proceedPayment and the shape of the commission and 2D requests, and
     * sets the isGPay flag reported on success.
     */
    private var paymentMethod: PaymentMethod by SavedStateHandler(savedStateHandle, PaymentMethod.Card)

    // ================ oth ===========================
    lateinit var billSuccess: Bill
    /**
     * Assigned only in the 3D branch of handlePaymentResult; isVerify3dDataInitialised lets
     * callers check before reading it.
     */
    lateinit var verify3dData: Verify3dData
    /**
     * Holds the last reported failure; code -1 with an empty message means no failure has been
     * recorded yet.
     */
    var error: SdkException = SdkException(-1, "")
    /**
     * Assigned only by saveCardBills and read only by the private saveCardBills request builder.
     */
    private lateinit var cardBillsParams: SaveCardBillsParams
    /**
     * Assigned only in the 2D branch of handlePaymentResult, so verify2dBill must not run before
     * that branch has been reached.
     */
    private lateinit var verify2dData: Verify2dData
    /**
     * Every entry method except saveCardBills assigns this; handlePaymentResult checks
     * isInitialized before reading preAuth for that reason.
     */
    lateinit var paymentParams: BasePaymentParams
    /**
     * Filled only when the quote has a non-zero commission, just before routing to the commission
     * screen.
     */
    lateinit var screenData: CommissionScreenData

    fun getDestination(): LiveData<String> = _destination
    val emailSent: LiveData<Boolean> get() = _emailSent
    fun getPrivatPay(): LiveData<Boolean> = _privatPay
    fun getPaymentResult(): LiveData<PaymentResult> = _paymentResult

    /**
     * Continues a payment after the user accepts the commission screen: it calls proceedPayment
     * directly, without a new quote, using the params and card stored by the entry method.
     */
    fun onCommissionButtonClicked() {
        CoroutineScope(Dispatchers.IO).launch {
            _viewState.value = ViewState.Option1Loading
            _gPayBtnState.value = ViewState.Option2Loading
            try {
                proceedPayment()
            } catch (e: IOException) {
                onTransactionError(
                    SdkException(
                        0,
                        if (e is NoConnectivityException) e.message
                        else ("onCommissionButtonClicked/ proceedPayment " + (e.message ?: e.stackTraceToString()))
                    )
                )
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs whether the coroutine finishes, fails or is cancelled, so
            // both buttons return to Idle once the whole proceedPayment chain is over.
            _viewState.value = ViewState.Idle
            _gPayBtnState.value = ViewState.Idle
        }
    }

    /**
     * Asks for a commission quote for the stored params and card. A zero commission continues
     * straight into proceedPayment; any other value fills screenData and routes to the commission
     * screen, where onCommissionButtonClicked picks up again.
     */
    private fun getCommission() {
        CoroutineScope(Dispatchers.IO).launch {
            // NoConnectivityException keeps its own message; any other IOException gets a method
            // prefix and falls back to the stack trace when it has no message; the coroutine then
            // stops.
            val commissionResponse = try {
                ApiFactory().commissionApi.getCommission(getCommissionRequest())
            } catch (e: IOException) {
                onTransactionError(
                    SdkException(
                        0,
                        if (e is NoConnectivityException) e.message
                        else ("commissionResponse/ " + (e.message ?: e.stackTraceToString()))
                    )
                )
                return@launch
            }

            // A non-2xx HTTP status becomes the SdkException code, and the message falls back to
            // the error body's text.
            if (!commissionResponse.isSuccessful) {
                logD(
                    "VelvetecSDK",
                    "ERROR RESPONSE code = ${commissionResponse.code()}, errorBody = ${commissionResponse.errorBody()}"
                )
                val errMessage =
                    ("commissionResponse/ " + (commissionResponse.message() ?: commissionResponse.errorBody().toString()))

                onTransactionError(
                    SdkException(
                        commissionResponse.code(),
                        errMessage
                    )
                )
                return@launch
            }
            logD("VelvetecSDK", "= = = = = commissionResponse isSuccessful = = = = =")

            val body = commissionResponse.body()
            // A 2xx response with no body is reported with code 0.
            if (body == null) {
                logD(
                    "VelvetecSDK",
                    "ERROR RESPONSE code = 000, message = no COMMISSION response body"
                )
                onTransactionError(SdkException(0, "no COMMISSION response body"))
                return@launch
            }
            // An API error inside a 2xx body is reported with its own code, which toInt expects to
            // be a decimal number.
            if (body.error != null) {
                logD(
                    "VelvetecSDK",
                    "ERROR RESPONSE code = ${body.error.code}, message = ${body.error.message}"
                )
                onTransactionError(
                    SdkException(
                        body.error.code.toInt(),
                        body.error.message
                    )
                )
                return@launch
            }
            // When the body has neither an error nor a result, no branch runs and the coroutine
            // simply ends.
            body.result?.let {
                logD(
                    "VelvetecSDK",
                    "RESULT RESPONSE billAmountUAH = ${it.billAmountUAH}, commissionUAH = ${it.commissionUAH}"
                )
                // The test is exact equality, so 0.0 pays at once while any fee, for example 5.0,
                // shows the commission screen first.
                if (it.commissionUAH == 0.0) {
                    try {
                        proceedPayment()
                    } catch (e: IOException) {
                        onTransactionError(
                            SdkException(
                                0,
                                "getCommission/ proceedPayment " + (if (e is NoConnectivityException) e.message
                                else (e.message ?: e.stackTraceToString()))
                            )
                        )
                    }
                    // Only the card button is reset here because the inline proceedPayment has
                    // already routed to a result, verification or error screen.
                    _viewState.value = ViewState.Idle
                } else {
                    // The amounts shown come from the quote, not from paymentParams, so the screen
                    // shows the amount the server will charge.
                    screenData = CommissionScreenData(
                        billNumber = paymentParams.billNumber,
                        cardNumber = velvetecCard.cardNumber,
                        billAmount = it.billAmountUAH,
                        commission = it.commissionUAH,
                        currency = paymentParams.billCurrency,
                    )
                    logD("VelvetecSDK", "ppp01")
                    _viewState.value = ViewState.Idle
                    _gPayBtnState.value = ViewState.Idle
                    // Both button states are cleared before routing so the commission screen
                    // starts without a spinner.
                    _destination.postValue("commission_screen")
                }
            }
        }
    }

    /**
     * Lets UI code report its own failures through the same path as network failures.
     */
    fun onError(err: SdkException) {
        onTransactionError(err)
    }

    /**
     * Common failure path: it stores the error, notifies the external callback, posts a Failure
     * result, clears all three button states and routes to the error screen, in that order.
     */
    fun onTransactionError(err: SdkException) {
        error = err
        logD("VelvetecSDK", "onTransactionError")

        // When no callback is registered the safe call skips the notification, and the LiveData
        // result is still posted.
        VelvetecSDK.getPaymentCallback()?.paymentError(error.code, error.message)

        _paymentResult.postValue(PaymentResult.Failure(error))

        _viewState.value = ViewState.Idle
        _gPayBtnState.value = ViewState.Idle
        _viewStatePrivat.value = ViewState.Idle
        _destination.postValue("error_screen")
    }

    /**
     * Payment Transaction
     */
    fun onGPayButtonClicked() {
        // Only marks the GPay button as busy; the payment itself starts later, in payByGoogle or
        // onGPayTokenError.
        _gPayBtnState.value = ViewState.Option2Loading
    }
    /**
     * Decodes the Google Pay payment data JSON and keeps only tokenizationData.token. That token
     * is later parsed as a JSON object for the commission request and sent as a raw string in the
     * payment request. Decoding fails before any state is changed if the data is malformed.
     */
    fun payByGoogle(paymentParams: BasePaymentParams, googlePayPaymentData: String) {
        val obj = json.decodeFromString<GPayTokenResponse>(googlePayPaymentData)
        googlePayToken = obj.paymentMethodData.tokenizationData.token
        paymentMethod = PaymentMethod.GPay
        this.paymentParams = paymentParams
        getCommission()
    }
    /**
     * Records error 2008 and releases the GPay button, but posts no destination and calls no
     * callback, so the UI has to decide what to show.
     */
    fun onGPayTokenError() {
        error = SdkException(
                                2008,
            "GooglePay token can not be empty."
        )
        _gPayBtnState.value = ViewState.Idle
    }

    /**
     * Skips the commission quote and stores a fixed placeholder card in place of user card data.
     * It then runs proceedPayment, whose Privat branch sends the same shop-bill request as the
     * card flow.
     */
    fun payByPrivat(paymentParams: BasePaymentParams) {
        this.paymentParams = paymentParams
        velvetecCard = VelvetecCard("PRIV24", "", "")
        paymentMethod = PaymentMethod.Privat
        _viewStatePrivat.value = ViewState.Option3Loading
        CoroutineScope(Dispatchers.IO).launch {
            try {
                proceedPayment()
            } catch (e: IOException) {
                onTransactionError(
                    SdkException(
                        0,
                        "payByPrivat/ proceedPayment " + (if (e is NoConnectivityException) e.message
                        else (e.message ?: e.stackTraceToString()))
                    )
                )
            }
        }.invokeOnCompletion {
            // Only the Privat state is reset here, even when the payment ended in a 2D or 3D
            // redirect.
            _viewStatePrivat.value = ViewState.Idle
        }
    }

    /**
     * A card payment always gets a commission quote first, so the BIN of this card decides the fee
     * before any charge is made.
     */
    fun payByCard(paymentParams: CardPaymentParams, card: VelvetecCard) {
        this.paymentParams = paymentParams
        velvetecCard = card
        paymentMethod = PaymentMethod.Card
        _viewState.value = ViewState.Option1Loading
        getCommission()
    }

    /**
     * The amount and receiver card number from paymentDetails override billAmount and description
     * on a copy of the caller's params, so the original params object stays untouched.
     */
    fun payByToken(paymentParams: TokenPaymentParams, paymentDetails: TokenPaymentDetails) {
        // The sender card from the details replaces the stored card, so the commission BIN and the
        // token request both use it.
        velvetecCard = paymentDetails.senderCard
        transferToken = paymentDetails.token

        this.paymentParams = paymentParams.copy(paymentDetails.amount, paymentDetails.receiverCardNumber)

        // Token payments then follow the same quote, signature and result path as card payments.
        paymentMethod = PaymentMethod.Token
        _viewState.value = ViewState.Option1Loading
        getCommission()
    }

    /**
     * Overload for transfers described by TokenTransferParams; it stores state and copies the
     * params the same way as the TokenPaymentParams version.
     */
    fun payByToken(tokenTransferParams: TokenTransferParams, paymentDetails: TokenPaymentDetails) {
        velvetecCard = paymentDetails.senderCard
        transferToken = paymentDetails.token

        this.paymentParams = tokenTransferParams.copy(paymentDetails.amount, paymentDetails.receiverCardNumber)

        paymentMethod = PaymentMethod.Token
        _viewState.value = ViewState.Option1Loading
        getCommission()
    }

    /**
     * Authorizes and saves a card without a commission quote; the SaveCard branch of
     * proceedPayment still gets a signature, which goes into the authorize request.
     */
    fun saveCard(paymentParams: SaveCardParams, card: VelvetecCard) {
        this.paymentParams = paymentParams
        velvetecCard = card
        paymentMethod = PaymentMethod.SaveCard
        CoroutineScope(Dispatchers.IO).launch {
            _viewState.value = ViewState.Option1Loading
            try {
                proceedPayment()
            } catch (e: IOException) {
                onTransactionError(
                    SdkException(
                        0,
                        if (e is NoConnectivityException) e.message
                        else ("saveCard/ proceedPayment " + (e.message ?: e.stackTraceToString()))
                    )
                )
            }
        }.invokeOnCompletion {
            _viewState.value = ViewState.Idle
        }
    }

    /**
     * Stores its data in cardBillsParams rather than paymentParams. Unlike saveCard, it has no
     * completion handler, so viewState returns to Idle through onTransactionSucceed or
     * onTransactionError.
     */
    fun saveCardBills(cardBillsParams: SaveCardBillsParams, card: VelvetecCard) {
        this.cardBillsParams = cardBillsParams
        velvetecCard = card
        paymentMethod = PaymentMethod.SaveCardBills
        CoroutineScope(Dispatchers.IO).launch {
            _viewState.value = ViewState.Option1Loading
            try {
                proceedPayment()
            } catch (e: IOException) {
                onTransactionError(
                    SdkException(
                        0,
                        if (e is NoConnectivityException) e.message
                        else ("saveCardBills/ proceedPayment " + (e.message ?: e.stackTraceToString()))
                    )
                )
            }
        }
    }

    /**
     * proceedPayment
     */
    suspend fun proceedPayment() {
        // One timestamp is built and shared, so the signed billTime and the billTime sent with the
        // payment are the same string.
        val billTime = Calendar.getInstance().time.formatBillTime()

        // SaveCardBills skips the signature call because paymentParams, which the signature
        // request reads, may never be set on that path. A missing body or result turns into the
        // text "null" through toString on a null value. IOException from this call is not caught
        // here and reaches the caller's handler.
        val signature = (if (paymentMethod != PaymentMethod.SaveCardBills) {
            getSignature(getSignatureRequest(billTime)).body()?.result.toString()
        } else {
            ""
        })
        logD("VelvetecSDK", "RESULT RESPONSE signature = $signature")

        try {
            // The when covers every PaymentMethod and each branch returns the raw Retrofit
            // response, so one result handler serves all methods.
            val shopBillResponse = when (paymentMethod) {
                PaymentMethod.Card -> {
                    // Card and Privat catch their own IOException and return early, so
                    // handlePaymentResult is skipped for them after a transport failure.
                    try {
                        payShopBill(getPayShopBillRequest(signature, billTime))
                    } catch (e: IOException) {
                        onTransactionError(SdkException(0, ("PaymentMethod.Card ->payShopBill/ " + (e.message))))
                        return
                    }
                }

                PaymentMethod.SaveCard -> {
                    saveCard(billTime, signature)
                }

                PaymentMethod.SaveCardBills -> {
                    saveCardBills()
                }

                PaymentMethod.Privat -> {
                    try {
                        payShopBill(getPayShopBillRequest(signature, billTime))
                    } catch (e: IOException) {
                        onTransactionError(SdkException(0, ("PaymentMethod.Card ->payShopBill/ " + (e.message))))
                        return
                    }
                }

                // Token payments pick between two endpoints inside payByToken, based on the stored
                // card.
                PaymentMethod.Token -> {
                    payByToken(signature, billTime)
                }

                // Any IOException from the GPay request is caught by the outer try and reported
                // with the proceedPayment prefix.
                PaymentMethod.GPay -> {
                    payShopBillByGoogle(getGPayShopBillRequest(signature, billTime))
                }
            }
            handlePaymentResult(shopBillResponse)
        } catch (e: IOException) {
            onTransactionError(
                SdkException(
                    0,
                    if (e is NoConnectivityException) e.message
                    else ("proceedPayment/ " + (e.message ?: e.stackTraceToString()))
                )
            )
        }
    }

    /**
     * Transaction
     */
    private fun handlePaymentResult(shopBillResponse: Response<ApiResponse<ShopBillResponse>>) {
        logD("VelvetecSDK", "handlePaymentResult")
        // A when takes the first true case, so the order decides the outcome: paid, then 2D, then
        // 3D with a redirect URL, then created, then error. A bill that is both paid and flagged
        // for verification is therefore treated as paid.
        if (shopBillResponse.isSuccessful) {
            val shopBill = shopBillResponse.body()?.result
            if (shopBill != null) {
                logD("VelvetecSDK", shopBill.toString())

                // The same Bill object goes into success reporting or the verification data, so
                // later updates change what is reported.
                val bill = Bill(shopBill)

                when {
                    shopBill.isPayed -> {
                        logD("VelvetecSDK", "handlePaymentResult isPayed get paymentParams")

                        onTransactionSucceed(bill)
                    }

                    shopBill.need2dVerification -> {
                        logD(
                            "VelvetecSDK",
                            "handlePaymentResult need2dVerification get paymentParams"
                        )

                        // md becomes empty when absent and the bill's errorCode is passed as
                        // ipnKey. preAuth is false when paymentParams was never set (the
                        // SaveCardBills path) and is then turned into a yes/no form by toYesOrNo.
                        verify2dData = Verify2dData(
                            bill = bill,
                            md = shopBill.md ?: "",
                            ipnKey = shopBill.errorCode,
                            preAuth = (if (::paymentParams.isInitialized) paymentParams.preAuth else false).toYesOrNo(),
                        )
                        _destination.postValue("need_2d_verification_screen")
                    }

                    // A 3D flag without an actionMPI URL does not match here and falls through to
                    // the created or else case.
                    shopBill.need3dVerification && shopBill.actionMPI != null -> {
                        logD(
                            "VelvetecSDK",
                            "handlePaymentResult need3dVerification get paymentParams"
                        )
                        verify3dData = Verify3dData(
                            url = shopBill.actionMPI,
                            postData = shopBill.getPostData(),
                            bill = bill,
                        )

                        // Posted before the route so the 3D screen can tell whether it is handling
                        // a Privat payment.
                        _privatPay.postValue(paymentMethod == PaymentMethod.Privat)
                        _destination.postValue("need_3d_verification_screen")
                    }

                    // A bill in the created state is reported as a success through the same path
                    // as a paid one.
                    shopBill.created -> {
                        logD("VelvetecSDK", "handlePaymentResult ho-ho-ho")
                        onTransactionSucceed(bill)
                    }

                    else -> {
                        logD("VelvetecSDK", "handlePaymentResult else")
                        onTransactionError(SdkException.getWrongPaymentResponse())
                    }
                }
            } else {
                // A 2xx response with neither a result nor an error posts nothing, so the screen
                // keeps whatever state it had.
                shopBillResponse.body()?.error?.let { error ->
                    logD("VelvetecSDK", "shopBillResponse.body()?.error")
                    logD("VelvetecSDK", "Error ${error.message}")
                    onTransactionError(
                        SdkException(
                            error.code.toInt(),
                            error.message
                        )
                    )
                }
            }
        } else {
            logD(
                "VelvetecSDK",
                "handlePaymentResult/ERROR RESPONSE code = ${shopBillResponse.code()}, errorBody = ${shopBillResponse.errorBody()}"
            )
            // The message fallback and code mapping follow the same pattern as the commission
            // call.
            val errMessage =
                ("PaymentResult " + (shopBillResponse.message() ?: shopBillResponse.errorBody().toString()))

            onTransactionError(
                SdkException(
                    shopBillResponse.code(),
                    errMessage
                )
            )
        }
    }

    /**
     * Sends the code the user entered, together with verify2dData from the 2D branch of
     * handlePaymentResult, and finishes the payment on success.
     */
    fun verify2dBill() {
        _viewState.value = ViewState.Option1Loading
        CoroutineScope(Dispatchers.IO).launch {
            // GPay verification sends no card details; every other method resends the stored
            // velvetecCard together with the code.
            val shopBillResponse = try {
                if (paymentMethod != PaymentMethod.GPay) {
                ApiFactory().shopBillVerifyApi.verify2dCard(
                    Verify2dCardRequest(
                        verificationCode,
                        velvetecCard,
                        verify2dData,
                    )
                )
            } else {
                ApiFactory().shopBillVerifyApi.verify2dGPAY(
                    Verify2dGPayRequest(
                        verificationCode,
                        verify2dData
                    )
                )
            }
            } catch (e: IOException) {
                onTransactionError(
                    SdkException(
                        0,
                        if (e is NoConnectivityException) e.message
                        else ("verify2dBill/ " + (e.message ?: e.stackTraceToString()))
                    )
                )
                return@launch
            }
            if (shopBillResponse.isSuccessful) {
                val body = shopBillResponse.body()
                if (body == null) {
                    logD(
                        "VelvetecSDK",
                        "ERROR RESPONSE code = 000, message = no COMMISSION response body"
                    )
                    onTransactionError(SdkException(0, "no verify2dBill response body"))
                    return@launch
                }
                if (body.error != null) {
                    logD(
                        "VelvetecSDK",
                        "ERROR RESPONSE verify2dBill code = ${body.error.code}, message = ${body.error.message}"
                    )
                    onTransactionError(
                        SdkException(
                            body.error.code.toInt(),
                            "verify2dBill/ " + body.error.message
                        )
                    )
                    return@launch
                }
                body.result?.let {
                    logD("VelvetecSDK", "RESULT RESPONSE verify2dBill $it")
                    // Only the statuses "PAYED" and "PREAUTH" count as verified; for example
                    // "PREAUTH" routes to success, while any other status reports error 2023.
                    if (listOf("PAYED", "PREAUTH")
                            .contains(it.status)
                    ) {
                        // The bill held in verify2dData is updated with the new status, receipt
                        // PDF URL and token before it becomes billSuccess, so the reported bill
                        // reflects the verified state.
                        verify2dData.bill.status = it.status
                        verify2dData.bill.receiptUrl = it.pdfUrl
                        verify2dData.bill.token = it.token
                        billSuccess = verify2dData.bill

                        val isGPay = paymentMethod == PaymentMethod.GPay
                        val paymentResult = PaymentResult.Success(billSuccess, isGPay)
                        // As in onTransactionSucceed, this path also invokes the VelvetecSDK
                        // payment callback.
                        VelvetecSDK.getPaymentCallback()?.paymentSuccess(billSuccess, isGPay)
                        // The Success result carries the same isGPay flag passed to the callback.
                        _paymentResult.postValue(paymentResult)

                        _destination.postValue("success_screen")
                    } else {
                        onTransactionError(
                            SdkException(
                                2023,
                                "Card verification error."
                            )
                        )
                    }
                }
            } else {
                logD(
                    "VelvetecSDK",
                    "ERROR RESPONSE code = ${shopBillResponse.code()}, errorBody = ${shopBillResponse.errorBody()}"
                )
                val errMessage =
                    ("verify2dBill/ " + (shopBillResponse.message() ?: shopBillResponse.errorBody().toString()))

                onTransactionError(
                    SdkException(
                        shopBillResponse.code(),
                        errMessage
                    )
                )
            }
        }.invokeOnCompletion {
            // Only viewState is reset after verification; the GPay and Privat states are cleared
            // only if an error path ran.
            logD("VelvetecSDK", "ppp04")
            _viewState.value = ViewState.Idle
        }
    }

    /**
     * Public success path used by handlePaymentResult: it stores the bill, calls the external
     * callback, then posts Success, clears every button state and routes to the success screen.
     */
    fun onTransactionSucceed(bill: Bill) {
        billSuccess = bill

        val isGPay = paymentMethod == PaymentMethod.GPay
        VelvetecSDK.getPaymentCallback()?.paymentSuccess(billSuccess, isGPay)

        val paymentResult = PaymentResult.Success(billSuccess, isGPay)
        _paymentResult.postValue(paymentResult)

        _viewState.value = ViewState.Idle
        _viewStatePrivat.value = ViewState.Idle
        _gPayBtnState.value = ViewState.Idle
        _destination.postValue("success_screen")
    }

    /**
     * runCatching catches any Throwable from the request, not just IOException, so every failure
     * shows up as false in emailSent.
     */
    fun sendReceiptByEmail(id: String, email: String) {
        _viewState.value = ViewState.Option1Loading
        CoroutineScope(Dispatchers.IO).launch {
            kotlin.runCatching { sendReceipt(id, email) }.onSuccess {
                _emailSent.postValue(it.result)
            }.onFailure {
                _emailSent.postValue(false)
            }
        }.invokeOnCompletion {
            _viewState.value = ViewState.Idle
        }
    }

    /**
     * Lets screens check for 3D data before reading the lateinit property, which would throw if it
     * had not been assigned yet.
     */
    fun isVerify3dDataInitialised() = ::verify3dData.isInitialized

    /**
     * Writes through the delegate, so the blank card also replaces the copy kept in
     * SavedStateHandle.
     */
    fun clearCard() {
        velvetecCard = VelvetecCard("", "", "")
    }

    /**
     * Resets the card and GPay buttons only; the Privat state is left unchanged.
     */
    fun idle() {
        _viewState.value = ViewState.Idle
        _gPayBtnState.value = ViewState.Idle
    }

    /**
     * Request build
     */
    private fun getCommissionRequest(): GetCommissionRequest {
        // Non-GPay methods send the card BIN from toCardBin and no payment data. GPay sends an
        // empty BIN and the stored token parsed as a JSON object, which fails if the token is not
        // a JSON object. The amount is sent with toString here, but with formatAmount in the
        // signature request.
        val requestParams = GetCommissionRequestParams(
            payeeId = paymentParams.payeeId,
            cardBin = if (paymentMethod != PaymentMethod.GPay) {
                velvetecCard.cardNumber.toCardBin()
            } else {
                ""
            },
            billAmount = paymentParams.billAmount.toString(),
            billCurrency = paymentParams.billCurrency,
            encryptedPaymentData = if (paymentMethod != PaymentMethod.GPay) {
                null
            } else {
                json.parseToJsonElement(googlePayToken).jsonObject
            }
        )
        return GetCommissionRequest(
            params = Params(data = requestParams),
        )
    }

    /**
     * The GPay token goes out as the raw string here, unlike the parsed object used for the
     * commission quote.
     */
    private fun getGPayShopBillRequest(signature: String, billTime: String): PayShopBillByGoogleRequest {
        return PayShopBillByGoogleRequest(
            signature = signature,
            params = paymentParams,
            encryptedPaymentData = googlePayToken,
            billTime = billTime
        )
    }

        /**
         * Card and Privat payments both use this request; for Privat the card is the fixed
         * placeholder stored by payByPrivat.
         */
        private fun getPayShopBillRequest(signature: String, billTime: String): PayShopBillRequest {
        return PayShopBillRequest(
            signature = signature,
            params = paymentParams,
            billTime = billTime,
            card = velvetecCard
        )
    }

    /**
     * The signed fields are the payee, bill number, billTime and formatted amount; the payment
     * request sends the same paymentParams and billTime alongside the signature.
     */
    private fun getSignatureRequest(billTime: String): GetSignatureRequest {
        val signatureRequestParams = GetSignatureRequestParams(
            payeeId = paymentParams.payeeId,
            billNumber = paymentParams.billNumber,
            billTime = billTime,
            billAmount = formatAmount(paymentParams.billAmount)
        )
        return GetSignatureRequest(
            params = Params(data = signatureRequestParams)
        )
    }

    /**
     * Sdk API requests
     */
    private suspend fun payShopBill(
        request: PayShopBillRequest,
    ): Response<ApiResponse<ShopBillResponse>> = ApiFactory().shopBillApi.payShopBill(request)

    private suspend fun payShopBillByGoogle(
        request: PayShopBillByGoogleRequest,
    ): Response<ApiResponse<ShopBillResponse>> = ApiFactory().shopBillApi.payShopBillByGoogle(request)


    /**
     * Pay by token
     */
    private suspend fun payByToken(
        signature: String,
        billTime: String,
    ): Response<ApiResponse<ShopBillResponse>> {
        // When the stored cvv2 equals this fixed string the secured token endpoint is used, and
        // any other cvv2 goes to the regular one. Both requests carry the same fields.
        return if (velvetecCard.cvv2 != "ff\u00b0") {
            val additional = PayShopBillByTokenRequest(
                signature = signature,
                card = velvetecCard,
                transferToken = transferToken,
                params = paymentParams,
                billTime = billTime,
            )
            ApiFactory().shopBillApi.payShopBillByToken(additional)
        } else {
            val secured = PaySecuredShopBillByTokenRequest(
                signature = signature,
                card = velvetecCard,
                transferToken = transferToken,
                params = paymentParams,
                billTime = billTime,
            )
            ApiFactory().shopBillApi.paySecuredShopBillByToken(secured)
        }
    }

    /**
     * Save card
     */
    private suspend fun saveCard(
        billTime: String,
        signature: String,
    ): Response<ApiResponse<ShopBillResponse>> {

        // The fourth argument is passed as null by position. The expiry is converted with
        // toExpireDate, and a null description or bill number is sent as an empty string.
        val authorizeCardParams = AuthorizeCardParams(
            payeeId = paymentParams.payeeId,
            cardNumber = velvetecCard.cardNumber,
            expireDate = velvetecCard.expirationDate.toExpireDate(),
            null,
            cvv2 = velvetecCard.cvv2,
            description = paymentParams.description ?: "",
            billNumber = paymentParams.billNumber ?: "",
            billTime = billTime,
            signature = signature,
            emailAddress = paymentParams.emailAddress
        )
        val authorizeCardRequestParams = AuthorizeCardRequest(
            params = Params(data = authorizeCardParams),
        )

        return ApiFactory().authorizeCardApi.authorizeCard(authorizeCardRequestParams)
    }

    /**
     * Save card by bills
     */
    private suspend fun saveCardBills(): Response<ApiResponse<ShopBillResponse>> {
        // Built only from cardBillsParams and the stored card. The expiry is formatted by
        // addCharAtIndex with '/' at index 2, not by toExpireDate as in saveCard.
        val authorizeCardParams = AuthorizeCardBillsParams(
            lang = cardBillsParams.lang,
            payeeId = cardBillsParams.payeeId,
            cardNumber = velvetecCard.cardNumber,
            expirationDate = velvetecCard.expirationDate.addCharAtIndex('/', 2),
            cvv2 = velvetecCard.cvv2,
            attribute1 = cardBillsParams.attribute1,
            contractNumber = cardBillsParams.contractNumber,
            billNumber = cardBillsParams.billNumber,
        )

        val authorizeCardRequestParams = AuthorizeCardBillsRequest(
            params = Params(data = authorizeCardParams),
        )

        return ApiFactory().authorizeCardApi.authorizeCardBills(authorizeCardRequestParams)
    }

    /**
     * Returns the parsed body rather than a Response, so any failure comes back as a thrown
     * exception, which sendReceiptByEmail turns into false.
     */
    private suspend fun sendReceipt(billId: String, email: String): ReceiptResponse {
        val sendReceiptRequestParams = SendReceiptRequestParams(
            billId = billId,
            emailAddress = email
        )

        return ApiFactory().sendReceiptApi.sendReceipt(
            SendReceiptRequest(
                params = Params(data = sendReceiptRequestParams)
            )
        )
    }

    /**
     * Signature for the payment request
     */
    private suspend fun getSignature(
        requestSign: GetSignatureRequest
    ): Response<ApiResponse<String>> = ApiFactory().signatureApi.getSignature(requestSign)
}
