/*
 * Runs the card-payment proceed step. It marks the input state as loading, reports the button
 * click, and then asks the payment view model to pay with a card built from the current input.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardPayProceedAction2 extends Lambda implements Function0 {
    public final ButtonClickReporter $callbacks;
    public final PaymentViewModel $navigator;
    public final CardInputViewModel $state;

    public CardPayProceedAction2(CardInputViewModel cardInputState, ButtonClickReporter buttonClickReporter, PaymentViewModel paymentViewModel) {
        super(0);
        this.$state = cardInputState;
        this.$callbacks = buttonClickReporter;
        this.$navigator = paymentViewModel;
    }

    @Override
    public final Object invoke() {
        // Loading is set before the payment call starts, so stateFlow already holds it when
        // payByCard runs.
        this.$state.stateFlow.setValue(PaymentState.Option1Loading);
        this.$callbacks.reportButtonClick(ButtonName.CardPayProceed);
        this.$navigator.payByCard(this.$state.buildVelvetecCard());
        return Unit.INSTANCE;
    }
}
