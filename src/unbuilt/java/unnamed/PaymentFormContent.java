/*
 * Stores the enabled flag, payment details, three view models and change flags of one
 * PaymentDetailsScreenContentExtended call so the call can be repeated with the same inputs. The
 * Object overload only unboxes its arguments before delegating.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentFormContent extends Lambda implements Function2 {
    /**
     * Forwarded as the first argument of the repeated call; this class does not read it itself.
     */
    public final boolean isEnabled;
    public final w.W_2 paymentDetails;
    public final CardInputViewModel cardInputViewModel;
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 analyticsViewModel;
    public final int changed;

    public PaymentFormContent(boolean isEnabled, w.W_2 paymentDetails, CardInputViewModel cardInputViewModel, PaymentViewModel paymentViewModel, PaymentViewModel2 analyticsViewModel, int changed) {
        super(2);
        this.isEnabled = isEnabled;
        this.paymentDetails = paymentDetails;
        this.cardInputViewModel = cardInputViewModel;
        this.paymentViewModel = paymentViewModel;
        this.analyticsViewModel = analyticsViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The captured flags are ORed with 1 and rewritten by updateChangedFlags before the call,
        // so each repeat receives adjusted flags rather than the raw stored value.
        PaymentDetailsScreenKt.PaymentDetailsScreenContentExtended(this.isEnabled, this.paymentDetails, this.cardInputViewModel, this.paymentViewModel, this.analyticsViewModel, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
