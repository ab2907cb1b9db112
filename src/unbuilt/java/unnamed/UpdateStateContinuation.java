/*
 * Continuation state for a suspending updateState call on the bills view model. Besides the label
 * and resume result, it keeps two untyped slots and an sg.N_2 reference across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateStateContinuation extends ContinuationImpl {

    public int label;
    public Object first;
    public Object second;
    public sg.N_2 ref;
    public Object result;
    public final PayBillsViewModel viewModel;

    public UpdateStateContinuation(PayBillsViewModel payBillsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = payBillsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label on every resume, then re-enters updateState with a null
        // argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updateState(null, this);
    }

}
