/*
 * Flow collector that resets the view model's state flow to PaymentState.Idle on every emission,
 * whatever the value. It completes right away without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class IdleStateResetCollector implements FlowCollector {
    public final CardInputViewModel viewModel;

    public IdleStateResetCollector(CardInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        this.viewModel.stateFlow.setValue(PaymentState.Idle);
        return Unit.INSTANCE;
    }
}
