/*
 * Every value the flow emits, whatever its content, sets the view model's screen state to Idle;
 * the value is never inspected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class IdleStateCollector3 implements FlowCollector {
    public final PayBillsViewModel viewModel;

    public IdleStateCollector3(PayBillsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        this.viewModel.screenState.setValue(ScreenState.Idle);
        return Unit.INSTANCE;
    }
}
