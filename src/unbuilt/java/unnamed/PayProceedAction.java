/*
 * When invoked, puts the card input state into Option1Loading, reports a CardPayProceed button
 * click, then starts a card payment. The loading state is set before either call is made.
 */
package unnamed;

import core.Unit;
import functions.FinishCallback;
import lambdas.Lambda;

public final class PayProceedAction extends Lambda implements FinishCallback {
    public final PaymentViewModel2 $actionDispatcher;
    public final PaymentViewModel $paymentStarter;
    public final CardInputViewModel $viewModel;

    public PayProceedAction(CardInputViewModel cardInputViewModel, PaymentViewModel2 paymentViewModel2, PaymentViewModel paymentViewModel) {
        super(0);
        this.$viewModel = cardInputViewModel;
        this.$actionDispatcher = paymentViewModel2;
        this.$paymentStarter = paymentViewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.stateFlow.setValue(PaymentState.Option1Loading);
        this.$actionDispatcher.reportButtonClick(ButtonName.CardPayProceed);
        // The card is built when the action runs, so it reflects the inputs at that moment rather
        // than at construction.
        this.$paymentStarter.payByCard(this.$viewModel.buildVelvetecCard());
        return Unit.INSTANCE;
    }
}
