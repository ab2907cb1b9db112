/*
 * Continuation state for a suspending checkToken call on the repository, holding the resume result
 * and a label across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MassPayCheckTokenRepository service;

    public ServiceCallContinuation(MassPayCheckTokenRepository service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label on every resume, then re-enters checkToken with three null
        // arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.service.checkToken(null, null, null, this);
    }

}
