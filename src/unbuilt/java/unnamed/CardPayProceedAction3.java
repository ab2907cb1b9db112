/*
 * Runs when the card payment proceed action fires. It marks the card view model's button as
 * loading, reports the click to the tracker, and then passes a card built from the entered fields
 * to the router's payByCard.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardPayProceedAction3 extends Lambda implements Function0 {

    public final CardInputViewModel viewModel;
    public final PaymentViewModel2 tracker;
    public final PaymentViewModel router;

    public CardPayProceedAction3(CardInputViewModel cardInputViewModel, PaymentViewModel2 paymentViewModel2, PaymentViewModel paymentViewModel) {
        super(0);
        this.viewModel = cardInputViewModel;
        this.tracker = paymentViewModel2;
        this.router = paymentViewModel;
    }

    @Override
    public final Object invoke() {
        CardInputViewModel $this$CardPaymentScreen_u24lambda_u2d11 = this.viewModel;
        // The loading state is set before payment starts, and nothing in this action resets it.
        $this$CardPaymentScreen_u24lambda_u2d11.buttonState.setValue(ButtonState.Option1Loading);
        this.tracker.reportButtonClick(ButtonName.CardPayProceed);
        // buildVelvetecCard runs at click time, so it reads the field values as they are at that
        // moment.
        this.router.payByCard($this$CardPaymentScreen_u24lambda_u2d11.buildVelvetecCard());
        return Unit.INSTANCE;
    }

}
