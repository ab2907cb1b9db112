/*
 * Click handler for the card Google Pay option. It passes an Option2LoadingCoroutine for the card
 * input view model to Eg.i_2.d within that view model's scope. It then reports a CardGPay button
 * click.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardGPayAction extends Lambda implements Function0 {
    public final PaymentViewModel2 $navigator;
    public final CardInputViewModel $viewModel;

    public CardGPayAction(CardInputViewModel cardInputViewModel, PaymentViewModel2 paymentViewModel2) {
        super(0);
        this.$viewModel = cardInputViewModel;
        this.$navigator = paymentViewModel2;
    }

    @Override
    public final Object invoke() {
        CardInputViewModel cardInputViewModel = this.$viewModel;
        Eg.i_2.d(ViewModelKt.getViewModelScope(cardInputViewModel), null, null, new Option2LoadingCoroutine(cardInputViewModel, null), 3, null);
        // The click is reported right after the coroutine is handed off, and this does not depend
        // on what the coroutine does.
        this.$navigator.reportButtonClick(ButtonName.CardGPay);
        return Unit.INSTANCE;
    }
}
