/*
 * Holds the resumption state for a suspended processPayment call. It stores the resumed result,
 * marks label, and re-enters processPayment with itself as the continuation.
 */
package unnamed;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class PaymentContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final CardPaymentApi api;

    public PaymentContinuation2(CardPaymentApi api, Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets the re-entered call tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.api.processPayment(null, null, null, null, this);
    }
}
