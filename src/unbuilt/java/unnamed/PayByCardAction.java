/*
 * Click handler for paying by card. It first sets the card-input UI state to Option1Loading and
 * reports a CardSaveProceed button click. Then it builds a card from the entered data and hands it
 * to the payment view model's work in that view model's scope. The loading state is set before any
 * payment work starts.
 */
package unnamed;

import com.velvetec.ecomsdk.data.VelvetecCard;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayByCardAction extends Lambda implements Function0 {
    public final CardInputViewModel paymentState;
    public final PaymentViewModel2 cardStatus;
    public final PaymentViewModel viewModel;

    public PayByCardAction(CardInputViewModel viewModel, PaymentViewModel2 paymentViewModel, PaymentViewModel paymentViewModel2) {
        super(0);
        this.paymentState = viewModel;
        this.cardStatus = paymentViewModel;
        this.viewModel = paymentViewModel2;
    }

    @Override
    public final Object invoke() {
        Intrinsics.checkNotNullParameter("TEST_BILLS", "tag");
        Intrinsics.checkNotNullParameter("payByCard", "msg");
        this.paymentState.uiState.setValue(PaymentState.Option1Loading);
        this.cardStatus.reportButtonClick(ButtonName.CardSaveProceed);
        PaymentViewModel paymentViewModel = this.viewModel;
        // buildVelvetecCard must return non-null. If it does not, the check below throws after the
        // loading state and click report have already been applied.
        VelvetecCard buildVelvetecCard = this.paymentState.buildVelvetecCard();
        Intrinsics.checkNotNullParameter(buildVelvetecCard, "card");
        // The view model and card go into a PaymentViewModel1 that is handed, with viewModelScope,
        // to Eg.i_2.d. The object it returns is given a PaymentViewModel3 built from the same view
        // model.
        Eg.i_2.d(ViewModelKt.getViewModelScope(paymentViewModel), null, null, new PaymentViewModel1(paymentViewModel, buildVelvetecCard, null), 3, null).c0(new PaymentViewModel3(paymentViewModel));
        return Unit.INSTANCE;
    }
}
