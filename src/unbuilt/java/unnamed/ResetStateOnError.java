/*
 * Ignores its argument, sets the view model's payment state back to PaymentState.Idle, and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetStateOnError extends Lambda implements Function1 {
    public final PaymentViewModel $viewModel;

    public ResetStateOnError(PaymentViewModel paymentViewModel) {
        super(1);
        this.$viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument, including null, is accepted because it is never read.
        this.$viewModel.paymentState.setValue(PaymentState.Idle);
        return Unit.INSTANCE;
    }
}
