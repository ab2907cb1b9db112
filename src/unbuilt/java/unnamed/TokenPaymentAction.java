/*
 * Callback for paying with a saved-card token. It first records a TokenPaymentEvent with the bill
 * amount and payee id from the payment parameters. It then reads the payment details from the
 * details view model and hands them, inside the payment view model's scope, to a
 * PaymentViewModel4. Because tracking comes first, the event is recorded even when the details are
 * null and the check throws.
 */
package unnamed;

import com.velvetec.ecomsdk.data.inner.TokenPaymentDetails;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenPaymentAction extends Lambda implements Function0 {
    public final PaymentViewModel2 viewModel;
    public final PaymentViewModel paymentViewModel;
    public final SaveCardDetailsViewModel detailsState;

    public TokenPaymentAction(PaymentViewModel2 paymentViewModel, PaymentViewModel paymentViewModel2, SaveCardDetailsViewModel saveCardDetailsViewModel) {
        super(0);
        this.viewModel = paymentViewModel;
        this.paymentViewModel = paymentViewModel2;
        this.detailsState = saveCardDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        PaymentViewModel2 viewModel = this.viewModel;
        // The tracker must be an EventTrackerImpl, because the track call below casts it.
        EventTracker eventTracker = viewModel.eventTracker;
        String payeeId = viewModel.getPaymentParams().getPayeeId();
        double billAmount = viewModel.getPaymentParams().getBillAmount();
        ((EventTrackerImpl) eventTracker).track(new TokenPaymentEvent(billAmount, payeeId));
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        TokenPaymentDetails details = this.detailsState.getPaymentDetails();
        Intrinsics.checkNotNullParameter(details, "paymentDetails");
        // Only the payment view model's scope and a PaymentViewModel4 holding it and the details
        // are passed, and the returned value is not used.
        Eg.i_2.d(ViewModelKt.getViewModelScope(paymentViewModel), null, null, new PaymentViewModel4(paymentViewModel, details, null), 3, null);
        return Unit.INSTANCE;
    }
}
