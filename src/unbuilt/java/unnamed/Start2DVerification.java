/*
 * Coroutine body that reports a screen view of ScreenName.Verification2D to the view model once
 * when it is launched; it never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Start2DVerification extends SuspendLambda implements Function2 {
    public final PaymentViewModel2 $viewModel;

    public Start2DVerification(PaymentViewModel2 paymentViewModel2, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = paymentViewModel2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the new continuation, sharing only the view
        // model.
        return new Start2DVerification(this.$viewModel, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCoroutineSuspended();
        // A failed result passed in is rethrown before anything is reported.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.reportScreenView(ScreenName.Verification2D);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is fed in as the initial result, so the failure check passes on a normal start.
        return ((Start2DVerification) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
