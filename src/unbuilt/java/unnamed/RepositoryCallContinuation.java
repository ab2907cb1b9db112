/*
 * Continuation for a suspending RemoteDataSource.request call. On each resume, m stores the
 * result, sets the label's top bit and re-enters request with eight nulls and itself.
 */
package unnamed;

import hg.Continuation;
import jg.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {
    public Object result;
    public final RemoteDataSource repository;
    public int label;

    public RepositoryCallContinuation(RemoteDataSource repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // ContinuationImpl
    public final Object m(Object obj) {
        this.result = obj;
        // Or-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.request(null, null, null, null, null, null, null, null, this);
    }
}
