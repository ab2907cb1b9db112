/*
 * Starts a card payment screen for a result and hosts its Compose UI. Callers use the static
 * performTransaction overloads, which forward to Companion. The shorter Companion overloads fill
 * in showReceiptScreen and returnToDetailsAfterErrorEnabled as true, and end in one that builds
 * the intent with ActivityUtilsKt.createIntent and starts it from an Activity or a Fragment. In
 * onCreate the activity reads the params and both flags back from the intent, tags analytics,
 * observes payment results and shows CardPaymentNavHost. The three view models are created lazily
 * and shared by the result observer, the Compose tree and onActivityResult, which hands the Google
 * Pay sheet's result to the payment view model.
 */
package com.velvetec.ecomsdk.ui.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.annotation.Keep;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.wallet.PaymentData;
import com.velvetec.ecomsdk.data.CardPaymentParams;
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

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CardPaymentActivity extends ComponentActivity {

    /**
     * Single instance that the static performTransaction methods below delegate to.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Each ViewModelLazy builds its view model on the first getValue() and then returns the same
     * instance, kept in this activity's ViewModelStore, so it survives configuration changes and
     * all callers here share it.
     */
    public final ViewModelLazy paymentViewModel;
    public final ViewModelLazy helperViewModel;
    public final ViewModelLazy analyticsViewModel;

    /**
     * Holds the launch entry points. The overloads chain from fewest to most arguments, so only
     * the five-argument Activity and Fragment versions start anything.
     */
    @Keep
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only lets the outer class reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Shows the receipt screen by default, so omitting the flag means true.
         */
        public final void performTransaction(Activity activity, int requestCode,
                                             CardPaymentParams cardPaymentParams) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            performTransaction(activity, requestCode, cardPaymentParams, true);
        }

        /**
         * Enables returning to the details screen after an error by default. Example:
         * performTransaction(activity, 7, params) reaches the five-argument form as (activity, 7,
         * params, true, true).
         */
        public final void performTransaction(Activity activity, int requestCode,
                                             CardPaymentParams cardPaymentParams, boolean showReceiptScreen) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            performTransaction(activity, requestCode, cardPaymentParams, showReceiptScreen, true);
        }

        public final void performTransaction(Activity activity, int requestCode,
                                             CardPaymentParams cardPaymentParams, boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            // The result comes back to the calling activity's onActivityResult with the same
            // requestCode.
            activity.startActivityForResult(
                    ActivityUtilsKt.createIntent(activity, CardPaymentActivity.class, cardPaymentParams,
                            showReceiptScreen, returnToDetailsAfterErrorEnabled),
                    requestCode
            );
        }

        public final void performTransaction(Fragment fragment, int requestCode,
                                             CardPaymentParams cardPaymentParams) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            performTransaction(fragment, requestCode, cardPaymentParams, true);
        }

        public final void performTransaction(Fragment fragment, int requestCode,
                                             CardPaymentParams cardPaymentParams, boolean showReceiptScreen) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            performTransaction(fragment, requestCode, cardPaymentParams, showReceiptScreen, true);
        }

        public final void performTransaction(Fragment fragment, int requestCode,
                                             CardPaymentParams cardPaymentParams, boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // must be called while it is.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
            // Started through the fragment so that the result is delivered to the fragment's own
            // onActivityResult with this requestCode.
            fragment.startActivityForResult(
                    ActivityUtilsKt.createIntent(context, CardPaymentActivity.class, cardPaymentParams,
                            showReceiptScreen, returnToDetailsAfterErrorEnabled),
                    requestCode
            );
        }
    }

    /**
     * The view models are not built here. The producers only capture this activity, and getValue()
     * is valid only once the activity is attached (after onCreate has begun). Each view model's
     * SavedStateHandle starts from the intent's extras (PAYMENT_DATA and the flags).
     */
    public CardPaymentActivity() {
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
     * Static accessors let helper classes outside this one reach the lazy view models.
     */
    public static final AnalyticsViewModel _access$getAnalyticsViewModel(CardPaymentActivity activity) {
        return (AnalyticsViewModel) ((Lazy) activity.analyticsViewModel).getValue();
    }

    public static final HelperViewModel _access$getHelperViewModel(CardPaymentActivity activity) {
        return (HelperViewModel) ((Lazy) activity.helperViewModel).getValue();
    }

    public static final CardPaymentViewModel _access$getPaymentViewModel(CardPaymentActivity activity) {
        return (CardPaymentViewModel) ((Lazy) activity.paymentViewModel).getValue();
    }

    /**
     * Static forms of the Companion overloads for callers writing
     * CardPaymentActivity.performTransaction. Each only delegates, so the defaults live in
     * Companion alone.
     */
    public static final void performTransaction(Activity activity, int requestCode, CardPaymentParams cardPaymentParams) {
        Companion.performTransaction(activity, requestCode, cardPaymentParams);
    }

    public static final void performTransaction(Activity activity, int requestCode, CardPaymentParams cardPaymentParams,
                                                boolean showReceiptScreen) {
        Companion.performTransaction(activity, requestCode, cardPaymentParams, showReceiptScreen);
    }

    public static final void performTransaction(Activity activity, int requestCode, CardPaymentParams cardPaymentParams,
                                                boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
        Companion.performTransaction(activity, requestCode, cardPaymentParams, showReceiptScreen,
                returnToDetailsAfterErrorEnabled);
    }

    public static final void performTransaction(Fragment fragment, int requestCode, CardPaymentParams cardPaymentParams) {
        Companion.performTransaction(fragment, requestCode, cardPaymentParams);
    }

    public static final void performTransaction(Fragment fragment, int requestCode, CardPaymentParams cardPaymentParams,
                                                boolean showReceiptScreen) {
        Companion.performTransaction(fragment, requestCode, cardPaymentParams, showReceiptScreen);
    }

    public static final void performTransaction(Fragment fragment, int requestCode, CardPaymentParams cardPaymentParams,
                                                boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
        Companion.performTransaction(fragment, requestCode, cardPaymentParams, showReceiptScreen,
                returnToDetailsAfterErrorEnabled);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context returned by
        // ExtentionsKt.setLocale; a null base is passed on unchanged.
        super.attachBaseContext(newBase != null ? ExtentionsKt.setLocale(newBase) : null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google Pay payment sheet
        if (requestCode == 113) {
            PaymentData googlePayResult;
            // -1 is Activity.RESULT_OK. Cancel, error, missing data or unparsable data all end in
            // the token error below.
            if (resultCode == -1 && data != null && (googlePayResult = PaymentData.getFromIntent(data)) != null) {
                // toJson may yield null. In that case control falls past this block to the token
                // error, the same as a cancelled sheet.
                String googlePayData = googlePayResult.toJson();
                if (googlePayData != null) {
                    // The params are read from the intent when the result arrives, and the intent
                    // is kept when the activity is recreated.
                    _access$getPaymentViewModel(this).payByGoogle(getCardPaymentParams(), googlePayData);
                    return;
                }
            }
            _access$getPaymentViewModel(this).onGPayTokenError();
        }
    }

    /**
     * Returns null if the PAYMENT_DATA extra is missing; a value of another type under that key
     * throws ClassCastException.
     */
    private CardPaymentParams getCardPaymentParams() {
        return (CardPaymentParams) getIntent().getSerializableExtra("PAYMENT_DATA");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK's network and analytics code reaches the application through AppContext.
        AppContext.INSTANCE.setApplication(getApplication());

        // AppContext is set before super.onCreate, so it is in place before any view model is
        // built.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        CardPaymentParams cardPaymentParams = getCardPaymentParams();
        // Both flags default to false when the extra is absent, unlike the Companion overloads,
        // which default to true. CardPaymentContract always puts both extras, so the false default
        // applies only to an intent built without them.
        boolean showReceiptScreen = intent.getBooleanExtra("SHOW_RECEIPT_SCREEN", false);
        boolean returnToDetailsAfterErrorEnabled = intent.getBooleanExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", false);

        // This first getValue() creates the analytics view model, whose factory reads
        // getIntent().getExtras(). The same instance is captured by the observer below.
        AnalyticsViewModel analytics = _access$getAnalyticsViewModel(this);
        // Tags analytics events from this activity as the card payment feature. This is set before
        // the result observer and the UI start.
        analytics.setFeature(Feature.CardPayment);

        // Each payment result is reported to analytics, then returned to the caller. With the
        // receipt screen on, the activity stays open for the receipt or error screen.
        _access$getPaymentViewModel(this).getPaymentResult().observe(this, result -> {
            // The observer is bound to this activity's lifecycle. It runs only while the activity
            // is at least started and is removed on destroy, and a result already held when it
            // subscribes is delivered once the activity starts.
            analytics.onPaymentResult(result);
            ExtentionsKt.returnPaymentResult(this, result, showReceiptScreen);
        });

        // Content draws behind the status and navigation bars, so the Compose UI has to handle
        // window insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // setContent installs the Compose tree and the lambda runs on each composition. The nav
        // host gets the same three view model instances used by the observer and onActivityResult.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-903826769, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // When the change bits show no input changed and the composer allows skipping,
                    // the previous UI is kept and the body is not run.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The params and the return-after-error flag are captured from onCreate.
                        // showReceiptScreen is not passed to the nav host and only affects
                        // returnPaymentResult in the observer.
                        PaymentNavHostKt.CardPaymentNavHost(cardPaymentParams, returnToDetailsAfterErrorEnabled,
                                _access$getPaymentViewModel(this), _access$getHelperViewModel(this),
                                _access$getAnalyticsViewModel(this), composer, 0);
                    }
                    return Unit.INSTANCE;
                }));
    }
}
