package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResetStateLambda extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;

    public ResetStateLambda(PaymentViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        this.viewModel.paymentState.setValue(PaymentState.Idle);
        this.viewModel.screenChannel.send(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
