/*
 * A continuation tied to CommissionRepository.getCommission. m stores the value it is resumed
 * with, sets label's top bit, and calls getCommission again with 0.0, three nulls and itself.
 */
package unnamed;

public final class SuspendCallContinuation extends jg.d_2 {
    public Object result;
    public int label;
    public final CommissionRepository repository;

    public SuspendCallContinuation(CommissionRepository repository, hg.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps label's lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCommission(0.0d, null, null, null, this);
    }
}
