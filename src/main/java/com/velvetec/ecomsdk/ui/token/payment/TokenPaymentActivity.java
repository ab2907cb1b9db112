/*
 * Runs a payment for a TokenPaymentParams request and returns the outcome as an activity result.
 * The six performTransaction overloads differ only in caller type and in which flags they take;
 * omitted flags are passed as true, and all of them build the intent through createIntent.
 * onCreate tags analytics with the token-payment feature, observes payment results and renders
 * TokenPaymentNavHost. Alongside the Compose screens, the activity handles the Google Pay sheet
 * result in onActivityResult and fingerprint confirmation in biometricAuth. It extends
 * FragmentActivity because BiometricPrompt needs one.
 */
package com.velvetec.ecomsdk.ui.token.payment;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.wallet.PaymentData;
import com.velvetec.ecomsdk.data.Feature;
import com.velvetec.ecomsdk.ui.AppContext;
import com.velvetec.ecomsdk.ui.PaymentNavHostKt;
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModel;
import com.velvetec.ecomsdk.ui.viewmodels.AnalyticsViewModelFactory;
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModel;
import com.velvetec.ecomsdk.ui.viewmodels.CardPaymentViewModelFactory;
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModel;
import com.velvetec.ecomsdk.ui.viewmodels.HelperViewModelFactory;
import com.velvetec.ecomsdk.util.ActivityUtilsKt;
import com.velvetec.ecomsdk.util.ExtentionsKt;
import com.velvetec.ecomsdk.util.GenericSavedStateViewModelFactory;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.fenlazo.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.velvetec.ecomsdk.data.TokenPaymentParams;

public final class TokenPaymentActivity extends FragmentActivity {

    /**
     * Shortest activity overload: the receipt screen and the return to details after an error are
     * both on.
     */
    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams
    ) {
        Intent intent = ActivityUtilsKt.createIntent(
                activity,
                TokenPaymentActivity.class,
                tokenPaymentParams,
                true,
                true
        );

        activity.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    /**
     * Takes the receipt flag from the caller; the return to details after an error stays on.
     */
    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams,
            boolean showReceiptScreen
    ) {
        Intent intent = ActivityUtilsKt.createIntent(
                activity,
                TokenPaymentActivity.class,
                tokenPaymentParams,
                showReceiptScreen,
                true
        );

        activity.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    /**
     * Takes both flags from the caller and passes them to createIntent in the order receipt
     * screen, then return to details. The shorter overloads put true in place of each flag they
     * omit.
     */
    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled
    ) {
        Intent intent = ActivityUtilsKt.createIntent(
                activity,
                TokenPaymentActivity.class,
                tokenPaymentParams,
                showReceiptScreen,
                returnToDetailsAfterErrorEnabled
        );

        activity.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    /**
     * The fragment overloads repeat the activity ones with the same defaults; the fragment gets
     * the result, and requireContext throws if it is detached.
     */
    public static final void performTransaction(
            Fragment fragment,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams
    ) {
        Context context = fragment.requireContext();
        Intent intent = ActivityUtilsKt.createIntent(
                context,
                TokenPaymentActivity.class,
                tokenPaymentParams,
                true,
                true
        );

        fragment.startActivityForResult(intent, paymentRequestCode);
    }

    public static final void performTransaction(
            Fragment fragment,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams,
            boolean showReceiptScreen
    ) {
        Context context = fragment.requireContext();
        Intent intent = ActivityUtilsKt.createIntent(
                context,
                TokenPaymentActivity.class,
                tokenPaymentParams,
                showReceiptScreen,
                true
        );

        fragment.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    public static final void performTransaction(
            Fragment fragment,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled
    ) {
        Context context = fragment.requireContext();

        Intent intent = ActivityUtilsKt.createIntent(
                context,
                TokenPaymentActivity.class,
                tokenPaymentParams,
                showReceiptScreen,
                returnToDetailsAfterErrorEnabled
        );

        fragment.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    /**
     * Each non-null base context is passed through setLocale before being attached; null is handed
     * to super unchanged.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase != null ? ExtentionsKt.setLocale(newBase) : null);
    }

    /**
     * The view models are resolved lazily through ViewModelLazy; each one's SavedStateHandle starts
     * from the intent's extras (PAYMENT_DATA and the flags).
     */
    public final ViewModelLazy paymentViewModel;
    public final ViewModelLazy helperViewModel;
    public final ViewModelLazy analyticsViewModel;

    /**
     * Constructing a ViewModelLazy runs no factory. The lambdas call getIntent(), which is null
     * until the activity is attached, so the view models may only be reached from onCreate on. The
     * ViewModelStore then keeps one instance of each across configuration changes.
     */
    public TokenPaymentActivity() {
        paymentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CardPaymentViewModel.class),
                this::getViewModelStore,
                () -> new GenericSavedStateViewModelFactory<>(new CardPaymentViewModelFactory(), this, getIntent().getExtras()),
                this::getDefaultViewModelCreationExtras);
        helperViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HelperViewModel.class),
                this::getViewModelStore,
                () -> new GenericSavedStateViewModelFactory<>(new HelperViewModelFactory(), this, getIntent().getExtras()),
                this::getDefaultViewModelCreationExtras);
        analyticsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AnalyticsViewModel.class),
                this::getViewModelStore,
                () -> new GenericSavedStateViewModelFactory<>(new AnalyticsViewModelFactory(), this, getIntent().getExtras()),
                this::getDefaultViewModelCreationExtras);
    }

    /**
     * Creates the analytics view model on the first call and returns the stored one after that, so
     * onCreate, the biometric callback and the Compose content share it.
     */
    public static final AnalyticsViewModel _access$getAnalyticsViewModel(TokenPaymentActivity activity) {
        return (AnalyticsViewModel) ((Lazy) activity.analyticsViewModel).getValue();
    }

    public static final HelperViewModel _access$getHelperViewModel(TokenPaymentActivity activity) {
        return (HelperViewModel) ((Lazy) activity.helperViewModel).getValue();
    }

    public static final CardPaymentViewModel _access$getPaymentViewModel(TokenPaymentActivity activity) {
        return (CardPaymentViewModel) ((Lazy) activity.paymentViewModel).getValue();
    }

    /**
     * super runs first so the default handling still sees every result; only request code 113 is
     * acted on here, and other codes are left alone.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google Pay payment sheet
        if (requestCode == 113) {
            PaymentData googlePayResult;
            // Each check must hold for the token path. A result other than RESULT_OK, a null
            // intent, a PaymentData that cannot be read or a null JSON all fall through to
            // onGPayTokenError, so every outcome of this request reaches the payment view model.
            // The params are read again from the launching intent's PAYMENT_DATA.
            if (resultCode == Activity.RESULT_OK && data != null && (googlePayResult = PaymentData.getFromIntent(data)) != null
                    && googlePayResult.toJson() != null) {
                _access$getPaymentViewModel(this).payByGoogle((TokenPaymentParams) getIntent().getSerializableExtra("PAYMENT_DATA"), googlePayResult.toJson());
                // Returning here keeps a successful token from also being reported as an error.
                return;
            }
            _access$getPaymentViewModel(this).onGPayTokenError();
        }
    }

    /** Asks for the fingerprint; a recognised one runs success. */
    public final void biometricAuth(Function0<Unit> success) {
        // BiometricPrompt needs a FragmentActivity, and with the main executor its callback runs
        // on the main thread. Only success is overridden, so an error, a cancel or an unrecognised
        // finger leaves success uncalled.
        BiometricPrompt prompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // The confirmation is recorded for analytics before success runs.
                        _access$getAnalyticsViewModel(TokenPaymentActivity.this).onTouchIdConfirmed();
                        success.invoke();
                    }
                });
        // BIOMETRIC_WEAK accepts weak and strong biometrics but not the device credential, which
        // is why a negative button text must be set. Tapping that button ends the prompt through
        // the error path, so success is not run.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.payment_fp_scan_btn))
                .setNegativeButtonText(getString(R.string.action_cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build());
    }

    /**
     * Order matters: the application is set before any view model is created, the feature before
     * any result can be observed, and the observer before the content is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK's network and analytics code reaches the application through AppContext.
        AppContext.INSTANCE.setApplication(getApplication());

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // TokenPaymentContract sets both extras from its params; an intent that lacks either extra
        // reads it as false here.
        boolean showReceiptScreen = intent.getBooleanExtra("SHOW_RECEIPT_SCREEN", false);
        boolean returnToDetailsAfterErrorEnabled = intent.getBooleanExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", false);

        AnalyticsViewModel analytics = _access$getAnalyticsViewModel(this);
        analytics.setFeature(Feature.TokenPayment);

        // Each payment result is reported to analytics, then returned to the caller. With the
        // receipt screen on, the activity stays open for the receipt or error screen.
        _access$getPaymentViewModel(this).getPaymentResult().observe(this, result -> {
            analytics.onPaymentResult(result);
            ExtentionsKt.returnPaymentResult(this, result, showReceiptScreen);
        });

        // The window is laid out edge to edge, leaving system bar insets to the Compose content.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(17214494, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // If the change bits show nothing changed and skipping is allowed, the group
                    // is skipped; otherwise TokenPaymentNavHost is emitted.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The nav host gets the token params read from PAYMENT_DATA and the
                        // return-to-details flag; the receipt flag is used only by the result
                        // observer above.
                        PaymentNavHostKt.TokenPaymentNavHost((TokenPaymentParams) intent.getSerializableExtra("PAYMENT_DATA"), returnToDetailsAfterErrorEnabled,
                                _access$getPaymentViewModel(this), _access$getHelperViewModel(this),
                                _access$getAnalyticsViewModel(this), composer, 0);
                    }
                    return Unit.INSTANCE;
                }));
    }
}
