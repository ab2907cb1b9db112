/*
 * Continuation object for SaveCardApi.save. On resumption it stores the result and sets the top
 * bit of label. It then calls save again with null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SaveCardApi this$0;

    public SuspendContinuation(SaveCardApi saveCardApi, Continuation continuation) {
        super(continuation);
        this.this$0 = saveCardApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(null, null, null, null, null, null, null, null, null, this);
    }
}
