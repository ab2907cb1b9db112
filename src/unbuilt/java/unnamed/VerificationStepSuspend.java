/*
 * Coroutine body that reports a Verification3D screen view through the captured view model. It
 * never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VerificationStepSuspend extends SuspendLambda implements Function2 {
    public final PaymentViewModel2 $navigator;

    public VerificationStepSuspend(PaymentViewModel2 paymentViewModel2, Continuation continuation) {
        super(2, continuation);
        this.$navigator = paymentViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a copy bound to a new continuation for the coroutine machinery; the view model is
        // shared.
        return new VerificationStepSuspend(this.$navigator, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume is rethrown here, and then the screen view is not reported.
        ResultKt.throwOnFailure(obj);
        this.$navigator.reportScreenView(ScreenName.Verification3D);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs it at once, so the report is made in the same call.
        return new VerificationStepSuspend(this.$navigator, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }
}
