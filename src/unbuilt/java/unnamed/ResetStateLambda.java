/*
 * Action handler that takes a Throwable without inspecting it. It sets the view model's payment
 * state to Idle and then sends Unit on its screen channel, so receivers see Idle.
 */
package unnamed;

import kotlincore.Unit;

import functions.ActionHandler;

import jvminternal.Lambda;

public final class ResetStateLambda extends Lambda implements ActionHandler {
    public final PaymentViewModel viewModel;

    public ResetStateLambda(PaymentViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        this.viewModel.paymentState.setValue(PaymentState.Idle);
        this.viewModel.screenChannel.send(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
