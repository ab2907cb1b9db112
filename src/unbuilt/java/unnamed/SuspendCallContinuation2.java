/*
 * Continuation for CardValidatingCollector.collect: on resume it saves the result, sets the sign
 * bit of label, and calls collect again with null and itself, so collect sees the saved values
 * through this object.
 */
package unnamed;

import hg.Continuation;
import jg.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final CardValidatingCollector service;

    public SuspendCallContinuation2(CardValidatingCollector cardValidationService, Continuation continuation) {
        super(continuation);
        this.service = cardValidationService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.collect(null, this);
    }
}
