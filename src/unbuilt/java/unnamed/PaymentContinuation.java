/*
 * Continuation state for SendReceiptRepository.sendReceipt. It holds the resumed value and a step
 * label, and calls sendReceipt again with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl {
    public int label;
    public final SendReceiptRepository this$0;
    /**
     * Holds the value that the continuation was last resumed with.
     */
    public Object result;

    public PaymentContinuation(SendReceiptRepository sendReceiptRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = sendReceiptRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation so the call can pick up its stored label and result; the null
        // arguments take the place of the original inputs.
        return this.this$0.sendReceipt(null, null, this);
    }
}
