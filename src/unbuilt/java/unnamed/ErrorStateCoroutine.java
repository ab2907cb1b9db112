/*
 * Coroutine body that reports the Error screen to the held view model once each time it runs. It
 * never suspends: it goes straight from checking the resume result to reportScreen and then
 * returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorStateCoroutine extends SuspendLambda implements Function2 {

    public final PaymentViewModel2 viewModel;

    public ErrorStateCoroutine(PaymentViewModel2 paymentViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call to create builds a fresh instance with the same view model, so every launch
        // gets its own coroutine state.
        return new ErrorStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is thrown here, before any report is made.
        ResultKt.throwOnFailure($result);
        this.viewModel.reportScreen(ScreenName.Error);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope $this$launch = (CoroutineScope) obj;
        Continuation it = (Continuation) obj2;
        // Each invoke builds a new instance for the given continuation and runs its body at once,
        // with Unit as the resume value.
        return new ErrorStateCoroutine(this.viewModel, it).invokeSuspend(Unit.INSTANCE);
    }

}
