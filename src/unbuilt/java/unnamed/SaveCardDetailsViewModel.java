/*
 * View model for paying with stored card parameters. The constructor reads TokenPaymentParams from
 * the saved-state handle under PAYMENT_DATA and derives the card mask and two flags from the bill
 * amount and SDK settings. The CVV and the amount sit behind two PreferenceProperty delegates
 * built on that same handle. buildPaymentDetails reads both delegates and combines them with the
 * stored params.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.data.VelvetecCard;
import com.velvetec.ecomsdk.data.TokenPaymentParams;
import com.velvetec.ecomsdk.data.inner.TokenPaymentDetails;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.biometric.BiometricManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.reflect.KProperty;

public final class SaveCardDetailsViewModel extends ViewModel {
    /**
     * Index 0 describes senderCvv2 and index 1 amount; buildPaymentDetails passes these entries to
     * the delegates' getValue.
     */
    public static final KProperty[] $$delegatedProperties = {ClassFlowFactory.createFlow(SaveCardDetailsViewModel.class, "senderCvv2", "getSenderCvv2()Ljava/lang/String;", 0), ClassFlowFactory.createFlow(SaveCardDetailsViewModel.class, "amount", "getAmount()D", 0)};

    public final PreferenceProperty amount$delegate;
    public final boolean belowCvvThreshold;

    public final String cardMask;
    public final boolean fingerprintEnabled;

    public final MutableStateFlow<ButtonState> mutableState;

    public final MutableSharedFlow mutableEvents;

    public final PreferenceProperty senderCvv2$delegate;

    public final TokenPaymentParams paymentParams;

    public final MutableStateFlow<ButtonState> state;

    public final MutableSharedFlow events;

    public SaveCardDetailsViewModel(SavedStateHandle savedStateHandle, BiometricManager biometricManager) {
        double billAmount;
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(biometricManager, "biometricManager");
        TokenPaymentParams tokenPaymentParams = (TokenPaymentParams) savedStateHandle.get("PAYMENT_DATA");
        this.paymentParams = tokenPaymentParams;
        if (tokenPaymentParams != null) {
            billAmount = tokenPaymentParams.getBillAmount();
        } else {
            billAmount = 0.0;
        }
        String cardMask = tokenPaymentParams != null ? tokenPaymentParams.getCardMask() : null;
        if (cardMask == null) {
            cardMask = "";
        }
        this.cardMask = cardMask;
        // Fingerprint needs all three: the SDK switch on, the bill strictly above the no-CVV
        // threshold, and canAuthenticate(255) returning 0. With a threshold of 100, a bill of 150
        // can qualify. A bill of 100 sets belowCvvThreshold and fails the second test.
        this.fingerprintEnabled = VelvetecSDK.getFingerprintPaymentEnable() && billAmount > VelvetecSDK.getBillAmountWithoutCvvConfirmation() && biometricManager.canAuthenticate(255) == 0;
        this.belowCvvThreshold = billAmount <= VelvetecSDK.getBillAmountWithoutCvvConfirmation();
        // state and mutableState are one flow object starting at ButtonState.Idle; events and
        // mutableEvents are likewise one object.
        MutableStateFlow<ButtonState> mutableStateFlowMutableStateFlow = StateFlowKt.MutableStateFlow(ButtonState.Idle);
        this.mutableState = mutableStateFlowMutableStateFlow;
        this.state = mutableStateFlowMutableStateFlow;
        // With default replay and buffer sizes, collectors that subscribe later see no earlier
        // events.
        MutableSharedFlow mutableSharedFlowMutableSharedFlow$default = SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);
        this.mutableEvents = mutableSharedFlowMutableSharedFlow$default;
        this.events = mutableSharedFlowMutableSharedFlow$default;
        this.senderCvv2$delegate = new PreferenceProperty(savedStateHandle, "");
        // The amount delegate starts from the bill amount, or 0.0 when no params were stored.
        this.amount$delegate = new PreferenceProperty(savedStateHandle, billAmount);
    }

    public final TokenPaymentDetails buildPaymentDetails() {
        KProperty[] properties = $$delegatedProperties;
        String senderCvv2 = (String) this.senderCvv2$delegate.getValue(this, properties[0]);
        // An empty stored CVV is replaced by a fixed literal before the card is built. The middle
        // card argument is always empty.
        VelvetecCard velvetecCard = new VelvetecCard(this.cardMask, "", senderCvv2.length() == 0 ? "ff\u00b0" : senderCvv2);
        TokenPaymentParams tokenPaymentParams = this.paymentParams;
        String description = tokenPaymentParams != null ? tokenPaymentParams.getDescription() : null;
        String str = "";
        if (description == null) {
            description = "";
        }
        // The amount comes from the delegate, not from paymentParams, so a value written to the
        // handle after construction is the one sent.
        double dDoubleValue = ((Number) this.amount$delegate.getValue(this, properties[1])).doubleValue();
        TokenPaymentParams tokenPaymentParams2 = this.paymentParams;
        String token = tokenPaymentParams2 != null ? tokenPaymentParams2.getToken() : null;
        if (token != null) {
            str = token;
        }
        // With null paymentParams, the result holds an empty mask, description and token.
        return new TokenPaymentDetails(velvetecCard, description, dDoubleValue, str);
    }
}
