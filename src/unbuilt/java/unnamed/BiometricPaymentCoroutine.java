/*
 * Runs once when launched from a coroutine scope. It reports the token payment screen view and, if
 * the saved-card state has biometrics turned on, shows a biometric prompt on the token payment
 * activity whose callback wraps a SubmitPaymentAction built from the same view models. create
 * copies the four captured objects into a fresh instance bound to the given continuation, and
 * invoke runs that copy. No step in the body suspends, so it finishes on its first resume.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity;

import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class BiometricPaymentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PaymentViewModel2 analyticsViewModel;
    public final SaveCardDetailsViewModel state;
    public final TokenPaymentActivity activity;
    public final PaymentViewModel viewModel;

    public BiometricPaymentCoroutine(PaymentViewModel2 analyticsViewModel, SaveCardDetailsViewModel state, TokenPaymentActivity activity, PaymentViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.analyticsViewModel = analyticsViewModel;
        this.state = state;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new BiometricPaymentCoroutine(this.analyticsViewModel, this.state, this.activity, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BiometricPaymentCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Nothing here suspends, so the marker value is not needed and the method returns Unit
        // directly.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure handed in as the resume result is rethrown before the screen view is reported.
        ResultKt.throwOnFailure(obj);
        this.analyticsViewModel.reportScreenView(ScreenName.TokenPayment);
        SaveCardDetailsViewModel saveCardDetailsViewModel = this.state;
        // With biometrics off, only the screen view is reported and nothing else happens here.
        if (saveCardDetailsViewModel.isBiometricEnabled) {
            TokenPaymentActivity tokenPaymentActivity = this.activity;
            SubmitPaymentAction onSuccess = new SubmitPaymentAction(this.analyticsViewModel, this.viewModel, saveCardDetailsViewModel);
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(tokenPaymentActivity.getString(2131951769))
                    .setConfirmationRequired(false)
                    .setNegativeButtonText(tokenPaymentActivity.getString(2131951767))
                    .build();
            Intrinsics.checkNotNullExpressionValue(promptInfo, "Builder()\n            .s\u2026tn))\n            .build()");
            // BiometricPrompt delivers its callback results on this executor, so they run on the
            // main thread, where the callback can touch view-model and UI state.
            Executor executor = ContextCompat.getMainExecutor(tokenPaymentActivity);
            Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(this)");
            BiometricAuthCallback callback = new BiometricAuthCallback(onSuccess);
            // The prompt is tied to the activity, so this must run while the activity is alive.
            new BiometricPrompt(tokenPaymentActivity, executor, callback).authenticate(promptInfo);
        }
        return Unit.INSTANCE;
    }
}
