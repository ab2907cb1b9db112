/*
 * Opens the save-card flow for one SaveCardParams request and returns its outcome to the caller as
 * an activity result. Either performTransaction overload packs the params under PAYMENT_DATA with
 * the receipt screen off. onCreate reads that intent back, tags analytics with the card-save
 * feature and renders SaveCardNavHost. The three view models live in the activity's ViewModelStore
 * and are built from the intent extras on first access. Every result the payment view model posts
 * goes to analytics first, then back to the caller.
 */
package com.velvetec.ecomsdk.ui.savecard;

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
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.velvetec.ecomsdk.data.SaveCardParams;

public final class PreauthCardActivity extends ComponentActivity {

    /**
     * Launches from an activity, whose onActivityResult receives the outcome under
     * paymentRequestCode. No RETURN_TO_DETAILS_AFTER_ERROR_ENABLED extra is added, so onCreate
     * reads that flag as false.
     */
    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            SaveCardParams saveCardParams
    ) {
        Intent intent = new Intent(activity, PreauthCardActivity.class);

        intent.putExtra("PAYMENT_DATA", saveCardParams);
        intent.putExtra("SHOW_RECEIPT_SCREEN", false);
        activity.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    /**
     * Fragment variant: the result goes to the fragment, and requireContext throws if the fragment
     * is not attached to a context.
     */
    public static final void performTransaction(
            Fragment fragment,
            int paymentRequestCode,
            SaveCardParams saveCardParams
    ) {
        Context context = fragment.requireContext();

        Intent intent = new Intent(context, PreauthCardActivity.class);

        intent.putExtra("PAYMENT_DATA", saveCardParams);
        intent.putExtra("SHOW_RECEIPT_SCREEN", false);
        fragment.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    /**
     * The base context passes through setLocale before the framework attaches it; a null base is
     * passed on as null without calling setLocale.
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
     * Only the lazies are created here. Their factory lambdas call getIntent(), which returns null
     * until the activity is attached, so the first access must come in onCreate or later. Because
     * they are stored in the ViewModelStore, the view models outlive configuration changes.
     */
    public PreauthCardActivity() {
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
     * The first call creates the view model and later calls return the same instance, so the
     * result observer and the Compose content share one.
     */
    public static final AnalyticsViewModel _access$getAnalyticsViewModel(PreauthCardActivity activity) {
        return (AnalyticsViewModel) ((Lazy) activity.analyticsViewModel).getValue();
    }

    public static final HelperViewModel _access$getHelperViewModel(PreauthCardActivity activity) {
        return (HelperViewModel) ((Lazy) activity.helperViewModel).getValue();
    }

    public static final CardPaymentViewModel _access$getPaymentViewModel(PreauthCardActivity activity) {
        return (CardPaymentViewModel) ((Lazy) activity.paymentViewModel).getValue();
    }

    /**
     * The order is needed: the application is registered before any view model is built, the
     * analytics feature is set before the observer can see a result, and the observer is in place
     * before setContent.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK's network and analytics code reaches the application through AppContext.
        AppContext.INSTANCE.setApplication(getApplication());

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        boolean showReceiptScreen = intent.getBooleanExtra("SHOW_RECEIPT_SCREEN", false);
        boolean returnToDetailsAfterErrorEnabled = intent.getBooleanExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", false);

        AnalyticsViewModel analytics = _access$getAnalyticsViewModel(this);
        analytics.setFeature(Feature.CardSave);

        // Each payment result is reported to analytics, then returned to the caller. With the
        // receipt screen on, the activity stays open for the receipt or error screen.
        _access$getPaymentViewModel(this).getPaymentResult().observe(this, result -> {
            analytics.onPaymentResult(result);
            ExtentionsKt.returnPaymentResult(this, result, showReceiptScreen);
        });

        // The window draws behind the system bars, so insets are left to the Compose content.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(67117802, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // When the change bits report no change and the composer can skip, the
                    // previous output is kept; otherwise the nav host is emitted again.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The save-card slot gets PAYMENT_DATA and the bills slot is null; a
                        // missing extra gives null, which the cast lets through.
                        PaymentNavHostKt.SaveCardNavHost((SaveCardParams) intent.getSerializableExtra("PAYMENT_DATA"), null, returnToDetailsAfterErrorEnabled,
                                _access$getPaymentViewModel(this), _access$getHelperViewModel(this),
                                _access$getAnalyticsViewModel(this), composer, 0);
                    }
                    return Unit.INSTANCE;
                }));
    }
}
