/*
 * Hosts the token-transfer payment flow. Static performTransaction overloads start this activity
 * for a result. onCreate reads the receipt and return-to-details flags from the intent, tags
 * analytics with the TokenTransfer feature and sets a Compose nav host as content. The three view
 * models are reached through lazy accessors, so the nav host, the result observer and
 * onActivityResult all share the same instances from the activity's ViewModelStore. Payment
 * results go from the payment view model's LiveData to analytics and then back to the caller,
 * while a Google Pay sheet result arrives through onActivityResult and is handed to the payment
 * view model.
 */
package com.velvetec.ecomsdk.ui.token.transfer;

import android.content.Intent;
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

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.velvetec.ecomsdk.data.TokenTransferParams;

public final class TokenTransferActivity extends ComponentActivity {
    /**
     * Both flags default to true here, so performTransaction(activity, 7, params) builds the same
     * intent as performTransaction(activity, 7, params, true, true), and the result comes back to
     * the activity's onActivityResult with request code 7.
     */
    public static final void performTransaction(Activity activity, int requestCode, TokenTransferParams tokenTransferParams) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        activity.startActivityForResult(ActivityUtilsKt.createIntent(activity, TokenTransferActivity.class, tokenTransferParams, true, true), requestCode);
    }

    /**
     * Only the receipt flag is chosen here; returning to details after an error stays enabled.
     */
    public static final void performTransaction(Activity activity, int requestCode, TokenTransferParams tokenTransferParams, boolean showReceiptScreen) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        activity.startActivityForResult(ActivityUtilsKt.createIntent(activity, TokenTransferActivity.class, tokenTransferParams, showReceiptScreen, true), requestCode);
    }

    public static final void performTransaction(Activity activity, int requestCode, TokenTransferParams tokenTransferParams, boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        activity.startActivityForResult(ActivityUtilsKt.createIntent(activity, TokenTransferActivity.class, tokenTransferParams, showReceiptScreen, returnToDetailsAfterErrorEnabled), requestCode);
    }

    /**
     * The Fragment overloads mirror the Activity ones, but build the intent from requireContext(),
     * which throws if the fragment is not attached, and deliver the result to the fragment's own
     * onActivityResult.
     */
    public static final void performTransaction(Fragment fragment, int requestCode, TokenTransferParams tokenTransferParams) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        fragment.startActivityForResult(ActivityUtilsKt.createIntent(context, TokenTransferActivity.class, tokenTransferParams, true, true), requestCode);
    }

    public static final void performTransaction(Fragment fragment, int requestCode, TokenTransferParams tokenTransferParams, boolean showReceiptScreen) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        fragment.startActivityForResult(ActivityUtilsKt.createIntent(context, TokenTransferActivity.class, tokenTransferParams, showReceiptScreen, true), requestCode);
    }

    public static final void performTransaction(Fragment fragment, int requestCode, TokenTransferParams tokenTransferParams, boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        fragment.startActivityForResult(ActivityUtilsKt.createIntent(context, TokenTransferActivity.class, tokenTransferParams, showReceiptScreen, returnToDetailsAfterErrorEnabled), requestCode);
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // The locale-adjusted context from setLocale becomes the base before any resources are
        // loaded, and a null base is passed through unchanged.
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
     * The factory lambdas run only when a view model is first requested, so getIntent() is read
     * after the activity has its intent rather than during construction.
     */
    public TokenTransferActivity() {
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
     * Forces the lazy on the first call, which creates the view model in the activity's
     * ViewModelStore; later calls return that same instance, and it survives configuration
     * changes.
     */
    public static final AnalyticsViewModel _access$getAnalyticsViewModel(TokenTransferActivity activity) {
        return (AnalyticsViewModel) ((Lazy) activity.analyticsViewModel).getValue();
    }

    public static final HelperViewModel _access$getHelperViewModel(TokenTransferActivity activity) {
        return (HelperViewModel) ((Lazy) activity.helperViewModel).getValue();
    }

    public static final CardPaymentViewModel _access$getPaymentViewModel(TokenTransferActivity activity) {
        return (CardPaymentViewModel) ((Lazy) activity.paymentViewModel).getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Google Pay request code is handled here; any other request code gets just the
        // superclass handling.
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google Pay payment sheet
        if (requestCode == 113) {
            PaymentData googlePayResult;
            // The error path is taken when the sheet is cancelled, returns no intent, or the
            // intent holds no PaymentData or JSON; for example, RESULT_CANCELED goes straight to
            // onGPayTokenError.
            if (resultCode == Activity.RESULT_OK && data != null && (googlePayResult = PaymentData.getFromIntent(data)) != null
                    && googlePayResult.toJson() != null) {
                // The payment uses the original transfer params from this activity's launch intent
                // plus the Google Pay JSON, and the early return keeps the error call below from
                // also running.
                _access$getPaymentViewModel(this).payByGoogle((TokenTransferParams) getIntent().getSerializableExtra("PAYMENT_DATA"), googlePayResult.toJson());
                return;
            }
            _access$getPaymentViewModel(this).onGPayTokenError();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK's network and analytics code reaches the application through AppContext.
        AppContext.INSTANCE.setApplication(getApplication());

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Both flags default to false when the extra is missing, unlike the performTransaction
        // overloads, which pass true when a flag is omitted.
        boolean showReceiptScreen = intent.getBooleanExtra("SHOW_RECEIPT_SCREEN", false);
        boolean returnToDetailsAfterErrorEnabled = intent.getBooleanExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", false);

        // Analytics is created and tagged before the observer and the content are set up, so the
        // feature is already set when either first uses it.
        AnalyticsViewModel analytics = _access$getAnalyticsViewModel(this);
        analytics.setFeature(Feature.TokenTransfer);

        // Each payment result is reported to analytics, then returned to the caller. With the
        // receipt screen on, the activity stays open for the receipt or error screen.
        _access$getPaymentViewModel(this).getPaymentResult().observe(this, result -> {
            analytics.onPaymentResult(result);
            ExtentionsKt.returnPaymentResult(this, result, showReceiptScreen);
        });

        // Lets the Compose content draw behind the status and navigation bars, so insets must be
        // handled by the composables.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(22704822, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // When the composer allows skipping and no input changed, the current nav host
                    // group is kept instead of being emitted again.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The transfer params are read from the intent on each composition. Only
                        // returnToDetailsAfterErrorEnabled is passed to the nav host;
                        // showReceiptScreen is used solely by the result observer.
                        PaymentNavHostKt.TokenTransferNavHost((TokenTransferParams) intent.getSerializableExtra("PAYMENT_DATA"), returnToDetailsAfterErrorEnabled,
                                _access$getPaymentViewModel(this), _access$getHelperViewModel(this),
                                _access$getAnalyticsViewModel(this), composer, 0);
                    }
                    return Unit.INSTANCE;
                }));
    }
}
