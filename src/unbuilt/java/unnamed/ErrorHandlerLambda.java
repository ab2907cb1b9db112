/*
 * No-argument callback that handles a payment error. If the view model's
 * returnToDetailsAfterErrorEnabled flag is set, the captured message goes to the snackbar host and
 * an ErrorReturn button click is reported through the callbacks. Otherwise a ShowErrorCoroutine
 * for the captured SdkException is launched in the view model's scope.
 */
package unnamed;

import coroutines.Builders;

import androidx.lifecycle.ViewModelKt;

import com.velvetec.ecomsdk.data.error.SdkException;

import kotlincore.Unit;

import functions.FinishCallback;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import material.SnackbarHostState;

public final class ErrorHandlerLambda extends Lambda implements FinishCallback {
    public final PaymentViewModel viewModel;
    public final SnackbarHostState snackbarHost;
    public final String message;
    public final PaymentViewModel2 callbacks;
    public final SdkException error;

    public ErrorHandlerLambda(PaymentViewModel viewModel, SnackbarHostState snackbarHost, String message, PaymentViewModel2 callbacks, SdkException error) {
        super(0);
        this.viewModel = viewModel;
        this.snackbarHost = snackbarHost;
        this.message = message;
        this.callbacks = callbacks;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        PaymentViewModel viewModel = this.viewModel;
        // The flag is read when the lambda is invoked, not when it is constructed, so a change
        // made in between takes effect.
        if (viewModel.returnToDetailsAfterErrorEnabled) {
            SnackbarHostState.showSnackbar$default(this.snackbarHost, this.message, false, false, 4, null);
            this.callbacks.reportButtonClick(ButtonName.ErrorReturn);

        } else {

            SdkException sdkException = this.error;
            // The error is null-checked only on this branch, right before it is handed to the
            // coroutine.
            Intrinsics.checkNotNullParameter(sdkException, "error");
            Builders.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new ShowErrorCoroutine(viewModel, sdkException, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
