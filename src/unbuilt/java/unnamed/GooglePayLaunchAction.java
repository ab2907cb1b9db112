/*
 * Click handler for the CardGPay button. It passes Option2LoadingCoroutine to Eg.i_2.d in the card
 * input view model's scope, then reports the click through the payment view model.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GooglePayLaunchAction extends Lambda implements Function0 {
    public final CardInputViewModel viewModel;
    public final PaymentViewModel2 navigator;

    public GooglePayLaunchAction(CardInputViewModel cardInputViewModel, PaymentViewModel2 paymentViewModel) {
        super(0);
        this.viewModel = cardInputViewModel;
        this.navigator = paymentViewModel;
    }

    @Override
    public final Object invoke() {
        CardInputViewModel cardInputViewModel = this.viewModel;
        // getClass() makes a null view model throw before anything is started.
        cardInputViewModel.getClass();
        Eg.i_2.d(ViewModelKt.getViewModelScope(cardInputViewModel), null, null, new Option2LoadingCoroutine(cardInputViewModel, null), 3, null);
        // The report follows the Eg.i_2.d call and uses ButtonName.CardGPay to identify this
        // button.
        this.navigator.reportButtonClick(ButtonName.CardGPay);
        return Unit.INSTANCE;
    }
}
