/*
 * Runs one payment from the payment screens. payByCard or payByGoogle stores the chosen method and
 * its card or token, requests a commission, and once that job ends runs proceedPayment.
 * proceedPayment signs the request unless the method is SaveCardBills, calls the service that
 * matches paymentMethod, and turns the response into a success, a 2D or 3D verification screen, an
 * unconfirmed success or an error. Card, method and tokens are held through
 * savedStateHandle.property delegates, and the payment params and flags are read from the handle
 * once, at construction. Results go out on paymentResultFlow, paired with the receipt flag, and
 * navigation goes out on screenFlow.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.Bill
import com.velvetec.ecomsdk.data.VelvetecCard
import com.velvetec.ecomsdk.data.SaveCardBillsParams
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.inner.PaymentMethod
import com.velvetec.ecomsdk.data.inner.Verify2dData
import com.velvetec.ecomsdk.data.inner.Verify3dData
import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import com.velvetec.ecomsdk.data.response.GPayTokenResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PaymentViewModel(
    private val commissionService: CommissionService,
    private val signatureService: SignatureService,
    private val cardPaymentService: CardPaymentService,
    private val googlePaymentService: GooglePaymentService,
    private val sendReceiptService: SendReceiptService,
    private val saveCardService: SaveCardService,
    private val saveCardBillsService: SaveCardBillsService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Card and method are set before anything is launched, because proceedPayment reads both.
     * Reading paymentParams below throws noPaymentParams from this call itself when PAYMENT_DATA
     * was absent.
     */
    fun payByCard(card: VelvetecCard) {
        velvetecCard = card
        paymentMethod = PaymentMethod.Card
        // The payment params are read before the commission request is launched
        val payeeId = paymentParams.payeeId
        val billAmount = paymentParams.billAmount
        val billCurrency = paymentParams.billCurrency
        viewModelScope.launch {
            val commission = commissionService.getComission(
                payeeId = payeeId,
                billAmount = billAmount,
                billCurrency = billCurrency,
            )
        }.invokeOnCompletion {
            // The completion cause is null only when the commission job finished normally; a
            // failure or a cancellation both end in LastTryException.
            if (it != null) {
                showError(SdkException.LastTryException)
            } else {
                viewModelScope.launch {
                    // CancellationException is rethrown so that scope cancellation still stops the
                    // coroutine; an SdkException is reported as it is, and any other exception
                    // becomes LastTryException.
                    try {
                        proceedPayment()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: SdkException) {
                        showError(e)
                    } catch (e: Exception) {
                        showError(SdkException.LastTryException)
                    }
                }
            }
        }
    }

    fun payByGoogle(googlePayPaymentData: String) {
        // decodeFromString throws on malformed JSON here, before the token or the method is
        // changed.
        val googleToken = DefaultHolder.defaultHolder
            .decodeFromString<GPayTokenResponse>(googlePayPaymentData)
            .paymentMethodData
            .tokenizationData
            .token

        googlePayToken = googleToken
        paymentMethod = PaymentMethod.GPay

        // The payment params are read before the commission request is launched
        val payeeId = paymentParams.payeeId
        val billAmount = paymentParams.billAmount
        val billCurrency = paymentParams.billCurrency
        viewModelScope.launch {
            val commission = commissionService.getComission(
                payeeId = payeeId,
                billAmount = billAmount,
                billCurrency = billCurrency,
            )
        }.invokeOnCompletion {
            // The commission outcome is handled the same way as in payByCard.
            if (it != null) {
                showError(SdkException.LastTryException)
            } else {
                viewModelScope.launch {
                    proceedPayment()
                }
            }
        }
    }

    /**
     * The failure is emitted first; the return to PaymentInputScreenRoute follows in the same
     * coroutine, and only when RETURN_TO_DETAILS_AFTER_ERROR_ENABLED was true.
     */
    fun showError(err: SdkException) {
        viewModelScope.launch {
            sendFailureResult(err)
            if (returnToDetailsAfterErrorEnabled)
                screenChannel.emit(NavigationEvent(PaymentInputScreenRoute))
        }
    }

    /**
     * Each read throws noPaymentParams while PAYMENT_DATA is missing, so every path that touches
     * the params fails the same way.
     */
    val paymentParams: BasePaymentParams
        get() = _paymentParams ?: throw SdkException.noPaymentParams

    // Property names are used as the keys in the SavedStateHandle
    var velvetecCard: VelvetecCard by savedStateHandle.property<VelvetecCard>(VelvetecCard("", "", ""))
    /**
     * Defaults to Card, so proceedPayment takes the Card branch if no pay method has set another
     * value.
     */
    var paymentMethod: PaymentMethod by savedStateHandle.property<PaymentMethod>(PaymentMethod.Card)
    private var googlePayToken: String by savedStateHandle.property<String>("")
    private var transferToken: String by savedStateHandle.property<String>("")
    private var verificationCode: String by savedStateHandle.property<String>("")

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a value emitted with no collector is dropped.
     */
    private val _paymentResultChannel = MutableSharedFlow<PaymentResultData>()
    val paymentResultFlow = _paymentResultChannel

    suspend fun sendFailureResult(e: SdkException) {
        // The second element of the pair tells the collector whether to show the receipt screen.
        _paymentResultChannel.emit(PaymentResult.Failure(e) to showReceiptScreen)
    }

    suspend fun sendSuccessResult(bill: Bill) {
        _paymentResultChannel.emit(
            PaymentResult.Success(
                bill = bill,
                googlePay = paymentMethod == PaymentMethod.GPay
            ) to showReceiptScreen
        )
    }

    /**
     * One extra buffer slot lets a navigation event be emitted without suspending while the
     * collector is busy; with no collector the event is lost.
     */
    val screenChannel = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val screenFlow = screenChannel

    private val _paymentState = MutableStateFlow<PaymentState>(PaymentState.Idle)
    val paymentStateFlow = _paymentState

    private val _eventChannel = MutableSharedFlow<Any>()
    val eventFlow = _eventChannel

    val saveCardBillsParams: SaveCardBillsParams? = savedStateHandle.get("SAVE_CARD_BILLS_DATA")
    private var _paymentParams: BasePaymentParams? = savedStateHandle.get("PAYMENT_DATA")
    /**
     * Comparing with true makes a missing key count as false.
     */
    val showReceiptScreen: Boolean = savedStateHandle["SHOW_RECEIPT_SCREEN"] == true
    val returnToDetailsAfterErrorEnabled: Boolean = savedStateHandle["RETURN_TO_DETAILS_AFTER_ERROR_ENABLED"] == true

    suspend fun proceedPayment() {
        // The same timestamp string is used as the signature's createdAt and as merchantId or
        // dateTime in the service calls, so the signed value and the request agree.
        val now = Calendar.getInstance().time
        val date = SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault()).format(now)
        // SaveCardBills sends no shop signature, so an empty string is used.
        val signature = if (paymentMethod != PaymentMethod.SaveCardBills) {
            signatureService.getSignature(
                amount = paymentParams.billAmount,
                createdAt = date,
                id = paymentParams.billNumber,
                payeeId = paymentParams.payeeId
            )
        } else ""

        val response = when (paymentMethod) {
            PaymentMethod.GPay -> {
                googlePaymentService.payShopBillByGoogle(
                    merchantId = date,
                    payParams = paymentParams,
                    googlePayToken = googlePayToken,
                    signature = signature
                )
            }

            PaymentMethod.SaveCard -> {
                // formatCardExpiry shapes the expiry for this call; the SaveCardBills branch
                // formats it differently.
                saveCardService.saveCard(
                    payeeId = paymentParams.payeeId,
                    cardNumber = velvetecCard.cardNumber,
                    cardYear = velvetecCard.expirationDate.formatCardExpiry(),
                    cvv2 = velvetecCard.cvv2,
                    comment = paymentParams.description.orEmpty(),
                    billNumber = paymentParams.billNumber.orEmpty(),
                    dateTime = date,
                    shopSignature = signature,
                    emailAddress = paymentParams.emailAddress,
                )
            }

            PaymentMethod.Token -> {
                cardPaymentService.payByToken(
                    merchantId = date,
                    velvetecCard = velvetecCard,
                    transferToken = transferToken,
                    payParams = paymentParams,
                    signature = signature
                )
            }

            PaymentMethod.SaveCardBills -> {
                // Each argument checks saveCardBillsParams again, so a missing
                // SAVE_CARD_BILLS_DATA throws noCardBillsParams at the first argument, before any
                // request is sent.
                saveCardBillsService.authorizeCard(
                    login = (saveCardBillsParams ?: throw SdkException.noCardBillsParams).lang,
                    probillPassword = (saveCardBillsParams ?: throw SdkException.noCardBillsParams).payeeId,
                    cardNumber = velvetecCard.cardNumber,
                    cardExpirationDate = velvetecCard.expirationDate.let { date ->
                        StringBuilder(date).insert(2, '/').toString()
                    },
                    cardCvv2 = velvetecCard.cvv2,
                    cardHolderName = (saveCardBillsParams ?: throw SdkException.noCardBillsParams).attribute1,
                    billNumber = (saveCardBillsParams ?: throw SdkException.noCardBillsParams).contractNumber,
                    cardNumberReference = (saveCardBillsParams ?: throw SdkException.noCardBillsParams).billNumber,
                )
            }

            PaymentMethod.Card -> {
                cardPaymentService.payShopBill(
                    merchantId = date,
                    payParams = paymentParams,
                    card = velvetecCard,
                    signature = signature
                )
            }
        }

        // The bill is built before the branches so that every outcome carries the same data.
        val resultBill = Bill(response)

        // Успешный платеж
        if (response.status == PaymentStatus.PAYED.name || response.status == PaymentStatus.PREAUTH.name) {
            // Sent in its own coroutine, so proceedPayment returns without waiting for a
            // collector.
            viewModelScope.launch {
                sendSuccessResult(resultBill)
            }
        } else if (response.errorCode == "12" && response.isVerifyFlag ||
            response.actionMPI.isNullOrBlank() && response.isVerifyFlag && response.errorCode == "-12345"
        ) {
            // The branches are tested in order, so a PAYED or PREAUTH response never reaches this
            // point. This one covers errorCode "12" with the verify flag, or "-12345" with the
            // verify flag and a blank actionMPI; a null md becomes an empty string.
            screenChannel.emit(
                NavigationEvent(
                    Verify2dsNavRoute(
                        data = Verify2dData(
                            bill = resultBill,
                            md = response.md ?: "",
                            responseCode = response.errorCode,
                            preAuth = paymentParams.preAuth.toYesNo()
                        )
                    )
                )
            )
        } else if (((response.status == PaymentStatus.CREATED.name && response.isMpiFlag && response.postData.isNotBlank()) ||
                (response.isVerifyFlag && !response.actionMPI.isNullOrBlank() && response.authCode == "335" && response.errorCode == "-12345")) &&
            response.actionMPI != null
        ) {
            // For example, a CREATED response with the MPI flag and non-blank postData but a null
            // actionMPI fails the final check here, falls through, and is reported by the next
            // branch as a success.
            screenChannel.emit(
                NavigationEvent(
                    Verify3d3dsNavRoute(
                        Verify3dData(
                            response.actionMPI,
                            response.postData,
                            resultBill
                        )
                    )
                )
            )
        } else if (response.status == PaymentStatus.CREATED.name) {
            // A CREATED response without verification data counts as a success, paired with false
            // so that no receipt is shown whatever SHOW_RECEIPT_SCREEN says. It is emitted
            // directly, so proceedPayment waits for collectors.
            _paymentResultChannel.emit(
                value = PaymentResult.Success(
                    bill = resultBill,
                    googlePay = paymentMethod == PaymentMethod.GPay
                ) to false
            )
        } else {
            // Any other status ends as wrongPaymentResponse, which can also send the user back to
            // the input screen.
            showError(SdkException.wrongPaymentResponse)
        }
    }
}
