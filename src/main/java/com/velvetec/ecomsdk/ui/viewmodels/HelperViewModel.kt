/*
 * Holds card-entry and transfer state for the payment screens and derives from it what they need:
 * a VelvetecCard, a CardPaymentMethod, CVV and fingerprint decisions against the SDK's no-CVV bill
 * threshold, and TokenPaymentDetails. The card fields, sender CVV, receiver card number and amount
 * are delegated to SavedStateHandler over the handle. Card scans and Google Pay clicks reach the
 * UI through shared flows with no replay, so an emission is dropped when nothing is collecting.
 */
package com.velvetec.ecomsdk.ui.viewmodels

import androidx.biometric.BiometricManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.VelvetecCard
import com.velvetec.ecomsdk.data.TokenPaymentParams
import com.velvetec.ecomsdk.data.TokenTransferParams
import com.velvetec.ecomsdk.data.inner.TokenPaymentDetails
import com.velvetec.ecomsdk.ui.card.CardPaymentMethod
import com.velvetec.ecomsdk.util.SavedStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class HelperViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    var cardNumber: String by SavedStateHandler(savedStateHandle, "")
    var expirationDate: String by SavedStateHandler(savedStateHandle, "")
    var cvv2: String by SavedStateHandler(savedStateHandle, "")

    private val _cardScannedNumberEvent = MutableSharedFlow<String>()
    val cardScannedNumberEvent: SharedFlow<String> = _cardScannedNumberEvent

    private val _cardScannedExpEvent = MutableSharedFlow<String>()
    val cardScannedExpEvent: SharedFlow<String> = _cardScannedExpEvent

    private val _getGPayToken: MutableSharedFlow<Unit> = MutableSharedFlow()
    val getGPayToken: SharedFlow<Unit> = _getGPayToken

    var senderCvv2: String by SavedStateHandler(savedStateHandle, "")

    var amount: Double by SavedStateHandler(savedStateHandle, 1.0)
    fun setsAmount(amount: Double) {
        this.amount = amount
    }

    var receiverCardNumber: String by SavedStateHandler(savedStateHandle, "")

    /**
     * Resets only the entered card; senderCvv2, receiverCardNumber and amount keep their values.
     */
    fun clearCard() {
        cardNumber = ""
        expirationDate = ""
        cvv2 = ""
    }

    fun onGPayButtonClicked() = viewModelScope.launch {
        _getGPayToken.emit(Unit)
    }

    fun getVelvetecCard() = VelvetecCard(
        cardNumber,
        expirationDate,
        cvv2
    )

    fun getPaymentMethod(
        walletEnabled: Boolean,
        gPayEnabled: Boolean,
        billing3DS: Boolean
    ): CardPaymentMethod {
        // Branch order decides the result: with walletEnabled false the answer is Card whatever
        // the other flags say. For example, (true, true, any) gives GPay, (true, false, false)
        // gives Both and (true, false, true) gives Three.
        return when {
            !walletEnabled -> CardPaymentMethod.Card
            gPayEnabled  -> CardPaymentMethod.GPay
            walletEnabled && !billing3DS -> CardPaymentMethod.Both
            else -> CardPaymentMethod.Three
        }
    }

    /**
     * The comparison is inclusive: with a threshold of 100, a bill of exactly 100 needs no CVV.
     */
    fun noCvvNeeded(tokenPaymentParams: TokenPaymentParams) =
        tokenPaymentParams.billAmount <= VelvetecSDK.getBillAmountWithoutCvvConfirmation()


    fun fingerprintEnabled(
        tokenPaymentParams: TokenPaymentParams,
        biometricManager: BiometricManager
    ) = with(tokenPaymentParams) {
        // This requires the amount to be strictly above the threshold, so for the same amount it
        // and noCvvNeeded are never both true; a bill of 100 with a threshold of 100 gives false
        // here.
        VelvetecSDK.getFingerprintPaymentEnable() &&
            billAmount > VelvetecSDK.getBillAmountWithoutCvvConfirmation() &&
            biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }


    /**
     * The sender card is the masked number with an empty expiry, and it uses a fixed fallback CVV
     * when senderCvv2 is empty; a null description or token becomes an empty string.
     */
    fun paymentDetails(tokenPaymentParams: TokenPaymentParams) =
        TokenPaymentDetails(
            senderCard = VelvetecCard(
                tokenPaymentParams.cardMask,
                "",
                senderCvv2.ifEmpty { "ff°" }
            ),
            receiverCardNumber = tokenPaymentParams.description ?: "",
            amount = tokenPaymentParams.billAmount,
            token = tokenPaymentParams.token ?: ""
        )

    /**
     * Unlike the payment overload, receiver and amount come from this view model's state (amount
     * defaults to 1.0), and senderCvv2 is passed even when empty.
     */
    fun paymentDetails(tokenTransferParams: TokenTransferParams) =
        TokenPaymentDetails(
            senderCard = VelvetecCard(
                tokenTransferParams.cardMask,
                "",
                senderCvv2
            ),
            receiverCardNumber = receiverCardNumber,
            amount = amount,
            token = tokenTransferParams.token ?: ""
        )

    /**
     * cardNumber is set before the emission, so a collector reacting to the event already sees the
     * new number in cardNumber.
     */
    fun onCardScanned(pan: String) {
        CoroutineScope(Dispatchers.IO).launch {
            cardNumber = pan
            _cardScannedNumberEvent.emit(pan)
        }
    }
}
