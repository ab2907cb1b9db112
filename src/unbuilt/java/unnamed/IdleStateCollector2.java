/*
 * Collects a flow of Unit signals and, for each one, sets the mass-pay view model's payment state
 * to Idle. It completes at once without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class IdleStateCollector2 implements FlowCollector<Unit> {
    public final MassPayViewModel viewModel;

    public IdleStateCollector2(MassPayViewModel massPayViewModel) {
        this.viewModel = massPayViewModel;
    }

    @Override
    public final Object emit(Unit unit, Continuation<? super Unit> continuation) {
        this.viewModel.paymentStateFlow.setValue(PaymentState.Idle);
        return Unit.INSTANCE;
    }
}
