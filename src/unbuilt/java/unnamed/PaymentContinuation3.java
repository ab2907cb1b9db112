/*
 * Continuation frame for PaymentRepositoryImpl.pay. It stores the resumed result and a label, and
 * on resumption calls pay again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation3 extends ContinuationImpl {
    public final PaymentRepositoryImpl owner;
    public int label;
    public Object result;

    public PaymentContinuation3(PaymentRepositoryImpl paymentRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = paymentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for marking a
        // frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pay(null, null, null, this);
    }
}
