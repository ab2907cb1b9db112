/*
 * ViewModel for a token-transfer screen. It reads TokenTransferParams from the SavedStateHandle
 * under "PAYMENT_DATA" and exposes a button-state flow that starts at ButtonState.Idle. It holds
 * the receiver card number, sender CVV2 and amount in UiPreference wrappers backed by the same
 * handle, with the amount seeded from the bill amount.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.velvetec.ecomsdk.data.TokenTransferParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TokenTransferViewModel extends ViewModel {
    /**
     * KProperty descriptors for the three delegated properties, listed in the same order as the
     * UiPreference fields below.
     */
    public static final KProperty[] delegatedProperties = {ClassStub.getProperty2(TokenTransferViewModel.class, "receiverCardNumber", "getReceiverCardNumber()Ljava/lang/String;", 0), ClassStub.getProperty2(TokenTransferViewModel.class, "senderCvv2", "getSenderCvv2()Ljava/lang/String;", 0), ClassStub.getProperty2(TokenTransferViewModel.class, "amount", "getAmount()D", 0)};

    public final TokenTransferParams paymentParams;

    public final boolean hasNonZeroAmount;
    public final MutableStateFlow mutableState;

    public final MutableStateFlow state;

    public final UiPreference receiverCardNumber;

    public final UiPreference senderCvv2;

    public final UiPreference amount;

    public TokenTransferViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.paymentParams = (TokenTransferParams) savedStateHandle.get("PAYMENT_DATA");
        // This is true unless params exist and the bill amount equals 0.0. Missing params also
        // give true, because null is not equal to 0.0.
        this.hasNonZeroAmount = !Intrinsics.areEqual(this.paymentParams != null ? Double.valueOf(this.paymentParams.getBillAmount()) : null, 0.0d);
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(ButtonState.Idle);
        this.mutableState = MutableStateFlow;
        // mutableState and state reference the same flow object, so emissions through either are
        // seen by both.
        this.state = MutableStateFlow;
        this.receiverCardNumber = new UiPreference(savedStateHandle, "");
        this.senderCvv2 = new UiPreference(savedStateHandle, "");
        // Without params, the amount starts at 1.0 rather than 0.0.
        this.amount = new UiPreference(savedStateHandle, this.paymentParams != null ? this.paymentParams.getBillAmount() : 1.0d);
    }
}
