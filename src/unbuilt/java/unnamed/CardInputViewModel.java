/*
 * View model for card entry. It keeps card number, expiry date and CVV2 in a SavedStateHandle
 * through three PreferenceProperty delegates. Each delegate is keyed by an entry of the static
 * property table. It reads optional payment params from the same handle and exposes a button state
 * flow and two shared flows. buildVelvetecCard reads the three current values into one card
 * object.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.velvetec.ecomsdk.data.CardPaymentParams;
import com.velvetec.ecomsdk.data.VelvetecCard;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CardInputViewModel extends ViewModel {
    public final CardPaymentParams paymentParams;

    public final PreferenceProperty cardNumberDelegate;
    public final PreferenceProperty expirationDateDelegate;
    public final PreferenceProperty cvv2Delegate;

    /**
     * Index order matters: 0 is card number, 1 is expiry date and 2 is CVV2, and the getters,
     * setters and buildVelvetecCard all look entries up by these indexes.
     */
    public static final zg.k_2[] properties = {
        PropertyReferences.mutableProperty(CardInputViewModel.class, "cardNumber", "getCardNumber()Ljava/lang/String;", 0),
        PropertyReferences.mutableProperty(CardInputViewModel.class, "expirationDate", "getExpirationDate()Ljava/lang/String;", 0),
        PropertyReferences.mutableProperty(CardInputViewModel.class, "cvv2", "getCvv2()Ljava/lang/String;", 0)
    };

    public final MutableStateFlow _state = StateFlowKt.MutableStateFlow(ButtonState.Idle);
    /**
     * Both names point to one and the same flow object, so a value set through either is seen
     * through both.
     */
    public final MutableStateFlow state = _state;

    public final MutableSharedFlow errors = Hg.E_2.b(0, 0, null, 7, null);
    public final MutableSharedFlow errorsFlow = errors;

    public final MutableSharedFlow verifyEvents = Hg.E_2.b(0, 0, null, 7, null);
    public final MutableSharedFlow verifyEventsFlow = verifyEvents;

    public CardInputViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        Object result;
        try {
            dg.u_2.a_2 companion = dg.u_2.b;
            // The stored value may be missing or of another type; a throw from the cast is caught
            // below, so construction still goes on.
            result = dg.u_2.b((CardPaymentParams) savedStateHandle.get("PAYMENT_DATA"));
        } catch (Throwable th2) {
            dg.u_2.a_2 companion2 = dg.u_2.b;
            result = dg.u_2.b(ResultKt.createFailure(th2));
        }
        // dg.u_2.g decides between the two outcomes: when it returns true, paymentParams is set to
        // null and the stored value is not used.
        paymentParams = (CardPaymentParams) (dg.u_2.g(result) ? null : result);

        // All three delegates share the one handle and get the same "" second argument; only the
        // property passed at each access tells their entries apart.
        cardNumberDelegate = new PreferenceProperty(savedStateHandle, "");
        expirationDateDelegate = new PreferenceProperty(savedStateHandle, "");
        cvv2Delegate = new PreferenceProperty(savedStateHandle, "");
    }

    /**
     * Static accessor to the private-use shared flow, so code outside the class can emit into it
     * directly.
     */
    public static final MutableSharedFlow getVerifyEvents(CardInputViewModel viewModel) {
        return viewModel.verifyEvents;
    }

    public final String getCardNumber() {
        return (String) cardNumberDelegate.getValue(this, properties[0]);
    }

    public final void setCardNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        PreferenceProperty delegate = this.cardNumberDelegate;
        zg.a_2 property = properties[0];
        Intrinsics.checkNotNullParameter(this, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // The value goes straight into the delegate's handle under the key from property.a(), so
        // it is kept through saved-state restoration like the other fields.
        delegate.handle.set(property.a(), str);
    }

    public final String getExpirationDate() {
        return (String) expirationDateDelegate.getValue(this, properties[1]);
    }

    public final void setExpirationDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        PreferenceProperty delegate = this.expirationDateDelegate;
        zg.a_2 property = properties[1];
        Intrinsics.checkNotNullParameter(this, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        delegate.handle.set(property.a(), str);
    }

    public final VelvetecCard buildVelvetecCard() {
        // CVV2 has no getter here and is read straight from its delegate with properties[2]; the
        // values are read at call time, so later edits need a new call.
        return new VelvetecCard(getCardNumber(), getExpirationDate(), (String) cvv2Delegate.getValue(this, properties[2]));
    }
}
