/*
 * Deferred action that reports an SdkException through a PayBillsViewModel. When invoked, it
 * passes a ShowErrorCoroutine to Eg.i_2.d along with the view model's viewModelScope, so the work
 * is tied to that view model.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.velvetec.ecomsdk.data.error.SdkException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerAction extends Lambda implements Function0 {
    public final PayBillsViewModel viewModel;
    public final SdkException error;

    public ErrorHandlerAction(PayBillsViewModel payBillsViewModel, SdkException sdkException) {
        super(0);
        this.viewModel = payBillsViewModel;
        this.error = sdkException;
    }

    @Override
    public final Object invoke() {
        PayBillsViewModel payBillsViewModel = this.viewModel;
        SdkException sdkException = this.error;
        // getClass() makes a null view model throw before any coroutine is created.
        payBillsViewModel.getClass();
        // The captured error must be non-null before it is handed to the coroutine.
        Intrinsics.checkNotNullParameter(sdkException, "error");
        Eg.i_2.d(ViewModelKt.getViewModelScope(payBillsViewModel), null, null, new ShowErrorCoroutine(payBillsViewModel, sdkException, null), 3, null);
        return Unit.INSTANCE;
    }
}
