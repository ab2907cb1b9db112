/*
 * Collects a flow and treats every emission only as a signal. The emitted value is ignored, and
 * the view model's state flow is reset to PaymentState.Idle. It returns Unit at once and never
 * suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class IdleResetCollector implements FlowCollector {
    public final CardInputViewModel viewModel;

    public IdleResetCollector(CardInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        this.viewModel.stateFlow.setValue(PaymentState.Idle);
        return Unit.INSTANCE;
    }
}
