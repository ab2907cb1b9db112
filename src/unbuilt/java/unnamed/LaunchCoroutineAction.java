/*
 * Starts the commission request for a bills view model in that view model's scope and attaches a
 * completion handler to the launched job.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class LaunchCoroutineAction extends Lambda implements Function0 {
    public final PayBillsViewModel viewModel;

    public LaunchCoroutineAction(PayBillsViewModel payBillsViewModel) {
        super(0);
        this.viewModel = payBillsViewModel;
    }

    @Override
    public final Object invoke() {
        PayBillsViewModel $this = this.viewModel;
        // invokeOnCompletion is attached to the returned job. ResetIdleOnErrorAction therefore
        // runs whenever the job ends, whether it completes normally, fails or is cancelled.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope($this), null, null, new GetCommissionContinuation($this, null), 3, null).invokeOnCompletion(new ResetIdleOnErrorAction($this));
        return Unit.INSTANCE;
    }
}
