/*
 * Click handler that starts 2D verification. It passes a Verify2dCoroutine for the payment view
 * model and verify data to Eg.i_2.d, attaches a Verify2dCompletionHandler, and reports a Verify2D
 * button click.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import com.velvetec.ecomsdk.data.inner.Verify2dData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Verify2DStartAction extends Lambda implements Function0 {
    public final PaymentViewModel2 $navigator;
    public final Verify2dData $verifyData;
    public final PaymentViewModel $viewModel;

    /**
     * The parameter order (data, navigator, view model) is not the field order, so callers must
     * pass arguments by position as declared here.
     */
    public Verify2DStartAction(Verify2dData verify2dData, PaymentViewModel2 paymentViewModel2, PaymentViewModel paymentViewModel) {
        super(0);
        this.$viewModel = paymentViewModel;
        this.$verifyData = verify2dData;
        this.$navigator = paymentViewModel2;
    }

    @Override
    public final Object invoke() {
        PaymentViewModel viewModel = this.$viewModel;
        Verify2dData verifyData = this.$verifyData;
        // A null verify data throws here, before any coroutine or click report.
        Intrinsics.checkNotNullParameter(verifyData, "verify2dData");
        Eg.i_2.d(ViewModelKt.getViewModelScope(viewModel), null, null, new Verify2dCoroutine(viewModel, verifyData, null), 3, null).c0(new Verify2dCompletionHandler(viewModel));
        // Reported after the coroutine is handed off, at the same point wherever the verification
        // ends.
        this.$navigator.reportButtonClick(ButtonName.Verify2D);
        return Unit.INSTANCE;
    }
}
