/*
 * Callback that resets the payment view model's state to Idle. The Throwable argument is cast but
 * ignored, so every error leads to the same reset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdleOnErrorLambda extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;

    public IdleOnErrorLambda(PaymentViewModel paymentViewModel) {
        super(1);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        this.viewModel.paymentState.setValue(PaymentState.Idle);
        return Unit.INSTANCE;
    }
}
