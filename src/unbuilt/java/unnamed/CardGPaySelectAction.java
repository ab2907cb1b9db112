/*
 * Loads the option data and reports a CardGPay button click, in that order.
 */
package unnamed;

public final class CardGPaySelectAction extends sg.u_2 implements rg.a_2 {
    public final PaymentOptionsViewModel $this_apply;
    public final AnalyticsViewModel $paymentFlow;

    public CardGPaySelectAction(PaymentOptionsViewModel paymentOptionsViewModel, AnalyticsViewModel analyticsViewModel) {
        super(0);
        this.$this_apply = paymentOptionsViewModel;
        this.$paymentFlow = analyticsViewModel;
    }

    @Override
    public final Object f() {
        PaymentOptionsViewModel viewModel = this.$this_apply;
        // The coroutine gets the same view model and a null second argument. It is handed to
        // Eg.i_2.d before the click is reported.
        Eg.i_2.d(androidx.lifecycle.S_2.c(viewModel), null, null, new Option2LoadingCoroutine(viewModel, null), 3, null);
        this.$paymentFlow.onButtonClicked(ButtonName.CardGPay);
        return dg.L_2.a;
    }
}
