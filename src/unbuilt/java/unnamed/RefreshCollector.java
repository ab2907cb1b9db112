/*
 * Flow collector that casts each emission to Unit and calls onStateChanged on the captured
 * listener once per emission, returning Unit.
 */
package unnamed;

import flow.FlowCollector;

import kotlincore.Unit;

import continuations.Continuation;

public final class RefreshCollector implements FlowCollector {
    public final StateListener viewModel;

    public RefreshCollector(StateListener viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation param) {
        Unit emitted = (Unit) value;
        this.viewModel.onStateChanged();

        return Unit.INSTANCE;
    }
}
