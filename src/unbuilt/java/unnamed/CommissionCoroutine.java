/*
 * Reports the commission screen view once per launch. create and invoke each make a fresh instance
 * around the same view model. The body finishes without suspending, so the report is made on the
 * first resume.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CommissionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PaymentViewModel2 viewModel;

    public CommissionCoroutine(PaymentViewModel2 paymentViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentViewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CommissionCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return new CommissionCoroutine(this.viewModel, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure handed in as the resume result is rethrown here, and the screen view is then
        // not reported.
        ResultKt.throwOnFailure(obj);
        this.viewModel.reportScreenView(ScreenName.Commission);
        return Unit.INSTANCE;
    }
}
