/*
 * Ignores its single argument, sets the bills view model's payment state back to Idle, and then
 * sends a Unit signal on billsChannel.
 */
package unnamed;

import core.Unit;
import functions.ActionHandler;
import lambdas.Lambda;

public final class ResetIdleOnErrorAction extends Lambda implements ActionHandler {
    public final PayBillsViewModel $viewModel;

    public ResetIdleOnErrorAction(PayBillsViewModel payBillsViewModel) {
        super(1);
        this.$viewModel = payBillsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$viewModel.paymentStateFlow.setValue(PaymentState.Idle);
        this.$viewModel.billsChannel.send(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
