/*
 * Click action with no arguments. It passes a new Option2LoadingCoroutine for the card input view
 * model to Eg.i_2.d, together with the view model's androidx.lifecycle.S_2.c value. It then
 * reports the CardGPay button click through the navigator, once per invocation.
 */
package unnamed;

// Google Pay click: launches the view model's coroutine and reports the click.
public final class CardGooglePayAction extends sg.u_2 implements rg.a_2 {
    public final CardInputViewModel $viewModel;
    public final PaymentViewModel2 $navigator;

    public CardGooglePayAction(CardInputViewModel cardInputViewModel, PaymentViewModel2 navigator) {
        super(0);
        this.$viewModel = cardInputViewModel;
        this.$navigator = navigator;
    }

    @Override
    public final Object f() {
        CardInputViewModel cardInputViewModel = this.$viewModel;
        cardInputViewModel.getClass();
        Eg.i_2.d(androidx.lifecycle.S_2.c(cardInputViewModel), null, null, new Option2LoadingCoroutine(cardInputViewModel, null), 3, null);
        this.$navigator.reportButtonClick(ButtonName.CardGPay);
        return dg.L_2.a;
    }
}
