/*
 * Flow collector that resets the card input view model's payment state to Idle for every emitted
 * value. Each value is cast to Unit but otherwise ignored, and emit returns without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateIdleCollector implements FlowCollector {
    public final CardInputViewModel viewModel;

    public StateIdleCollector(CardInputViewModel cardInputViewModel) {
        this.viewModel = cardInputViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = (Unit) obj;
        this.viewModel.paymentState.setValue(PaymentState.Idle);
        return Unit.INSTANCE;
    }
}
