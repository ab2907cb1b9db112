package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda of arity 1 that puts the pay-bills payment state back to Idle, then sends a signal on the
 * bills channel; the argument is ignored.
 */
public final class ResetIdleOnErrorAction extends Lambda implements Function1 {
    public final PayBillsViewModel $viewModel;

    public ResetIdleOnErrorAction(PayBillsViewModel payBillsViewModel) {
        super(1);
        this.$viewModel = payBillsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$viewModel.paymentStateFlow.setValue(PaymentState.Idle);
        // Runs after the state reset, so a receiver of the bills signal already sees Idle.
        this.$viewModel.billsChannel.send(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
