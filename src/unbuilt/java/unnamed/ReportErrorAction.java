/*
 * Reports a stored SdkException through a PaymentViewModel when invoked: f starts a
 * PaymentErrorCoroutine via Eg.i_2.d, using the scope from androidx.lifecycle.S_2.c.
 */
package unnamed;

import com.velvetec.ecomsdk.data.error.SdkException;

public final class ReportErrorAction extends sg.u_2 implements rg.a_2 {

    public final PaymentViewModel viewModel;

    public final SdkException error;

    public ReportErrorAction(PaymentViewModel viewModel, SdkException error) {
        super(0);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Object f() {
        PaymentViewModel viewModel = this.viewModel;
        SdkException error = this.error;
        // Handles the error in a coroutine launched in the view model's scope.
        Eg.i_2.d(androidx.lifecycle.S_2.c(viewModel), null, null, new PaymentErrorCoroutine(viewModel, error, null), 3, null);
        // f returns as soon as the coroutine is started and does not wait for it to finish.
        return dg.L_2.a;
    }
}
