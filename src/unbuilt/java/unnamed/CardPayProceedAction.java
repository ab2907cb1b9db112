/*
 * Runs when the card payment is confirmed. It marks the card-input state as loading, reports a
 * CardPayProceed button click, then starts a card payment with the card built from the input view
 * model.
 */
package unnamed;

public final class CardPayProceedAction extends sg.u_2 implements rg.a_2 {
    public final CardInputViewModel cardInputViewModel;
    public final PaymentViewModel2 reportingViewModel;
    public final PaymentViewModel paymentViewModel;

    public CardPayProceedAction(CardInputViewModel cardInputViewModel, PaymentViewModel2 reportingViewModel, PaymentViewModel paymentViewModel) {
        super(0);
        this.cardInputViewModel = cardInputViewModel;
        this.reportingViewModel = reportingViewModel;
        this.paymentViewModel = paymentViewModel;
    }

    @Override
    public final Object f() {
        // The loading state is set before payByCard is called, so it is already in place whatever
        // the payment call does next.
        this.cardInputViewModel.paymentState.setValue(PaymentState.Option1Loading);
        this.reportingViewModel.reportButtonClick(ButtonName.CardPayProceed);
        this.paymentViewModel.payByCard(this.cardInputViewModel.buildVelvetecCard());
        return dg.L_2.a;
    }
}
