package com.velvetec.ecomsdk.ui.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Keep;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.velvetec.ecomsdk.data.CardPaymentParams;

import composable.ComposableLambdaKt;

import compose.ComponentActivityKt;

import coroutines.BuildersKt;

import inject.Preconditions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import wallet.PaymentData;

import unnamed.AnalyticsScreen;
import unnamed.AnalyticsViewModel;
import unnamed.AnalyticsViewModelExtrasProducer;
import unnamed.AnalyticsViewModelFactoryProducer;
import unnamed.AnalyticsViewModelStoreProducer;
import unnamed.Auth3dRepository;
import unnamed.Auth3dViewModelFactory;
import unnamed.CardPaymentContent;
import unnamed.CardPaymentEventsJob;
import unnamed.CardViewModel;
import unnamed.CardViewModelExtrasProducer;
import unnamed.CardViewModelFactoryProducer;
import unnamed.CardViewModelStoreProducer;
import unnamed.ContextModule;
import unnamed.GooglePayFailureJob;
import unnamed.LocaleHelper;
import unnamed.PaymentIntentFactory;
import unnamed.PaymentViewModel;
import unnamed.PaymentViewModelExtrasProducer;
import unnamed.PaymentViewModelFactory;
import unnamed.PaymentViewModelFactoryProducer;
import unnamed.PaymentViewModelStoreProducer;
import unnamed.SdkComponent;
import unnamed.SdkModule;
import unnamed.StateViewModelFactory;

/**
 * Full-screen card payment flow. Callers start it through the static performTransaction overloads
 * or CardPaymentContract. The result comes back to the caller's onActivityResult or the contract's
 * parseResult.
 */
public final class CardPaymentActivity extends ComponentActivity {

    /**
     * Kotlin-style companion that holds the launch helpers. The static methods on the activity
     * forward here, so Java callers need no Companion reference.
     */
    public static final Companion Companion = new Companion(null);
    public PaymentViewModelFactory paymentViewModelFactory;
    public StateViewModelFactory savedStateViewModelFactory;
    public Auth3dViewModelFactory auth3dViewModelFactory;
    /**
     * The view models are resolved lazily through ViewModelLazy. They survive configuration
     * changes, and each is created only on first getValue().
     */
    public final ViewModelLazy paymentViewModel;
    public final ViewModelLazy cardViewModel;
    public final ViewModelLazy analyticsViewModel;

    @Keep
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Shortest overload: shows the receipt screen (true) and forwards to the next overload.
         */
        public final void performTransaction(Activity activity, int requestCode,
                                             CardPaymentParams cardPaymentParams) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            performTransaction(activity, requestCode, cardPaymentParams, true);
        }

        /**
         * Forwards with returnToDetailsAfterErrorEnabled defaulting to true.
         */
        public final void performTransaction(Activity activity, int requestCode,
                                             CardPaymentParams cardPaymentParams, boolean showReceiptScreen) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            performTransaction(activity, requestCode, cardPaymentParams, showReceiptScreen, true);
        }

        /**
         * All Activity overloads end here. The intent is built by PaymentIntentFactory, and the
         * result is delivered to activity.onActivityResult with the same requestCode.
         */
        public final void performTransaction(Activity activity, int requestCode,
                                             CardPaymentParams cardPaymentParams, boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            activity.startActivityForResult(
                    PaymentIntentFactory.create(activity, CardPaymentActivity.class, cardPaymentParams,
                            showReceiptScreen, returnToDetailsAfterErrorEnabled),
                    requestCode
            );
        }

        /**
         * Fragment variant of the defaults: receipt screen on.
         */
        public final void performTransaction(Fragment fragment, int requestCode,
                                             CardPaymentParams cardPaymentParams) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            performTransaction(fragment, requestCode, cardPaymentParams, true);
        }

        /**
         * Forwards with returnToDetailsAfterErrorEnabled defaulting to true.
         */
        public final void performTransaction(Fragment fragment, int requestCode,
                                             CardPaymentParams cardPaymentParams, boolean showReceiptScreen) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            performTransaction(fragment, requestCode, cardPaymentParams, showReceiptScreen, true);
        }

        /**
         * The result goes to the fragment's onActivityResult, not its host activity's, because the
         * fragment starts the activity itself.
         */
        public final void performTransaction(Fragment fragment, int requestCode,
                                             CardPaymentParams cardPaymentParams, boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(cardPaymentParams, "cardPaymentParams");
            // Per the checked expression this is requireContext(), which throws if the fragment is
            // not attached. Call this only while the fragment is attached.
            Context context = fragment.s1();
            Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
            fragment.startActivityForResult(
                    PaymentIntentFactory.create(context, CardPaymentActivity.class, cardPaymentParams,
                            showReceiptScreen, returnToDetailsAfterErrorEnabled),
                    requestCode
            );
        }
    }

    /**
     * The view models are not built here. The producers only capture this activity, and getValue()
     * is valid only once the activity is attached (after onCreate has begun).
     */
    public CardPaymentActivity() {
        PaymentViewModelFactoryProducer paymentFactoryProducer = new PaymentViewModelFactoryProducer(this);
        paymentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentViewModel.class),
                new PaymentViewModelStoreProducer(this), paymentFactoryProducer,
                new PaymentViewModelExtrasProducer(this));
        CardViewModelFactoryProducer cardFactoryProducer = new CardViewModelFactoryProducer(this);
        cardViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CardViewModel.class),
                new CardViewModelStoreProducer(this), cardFactoryProducer,
                new CardViewModelExtrasProducer(this));
        AnalyticsViewModelFactoryProducer analyticsFactoryProducer = new AnalyticsViewModelFactoryProducer(this);
        analyticsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AnalyticsViewModel.class),
                new AnalyticsViewModelStoreProducer(this), analyticsFactoryProducer,
                new AnalyticsViewModelExtrasProducer(this));
    }

    /**
     * Static accessors let helper classes outside this one, such as the content and job classes,
     * reach the lazy view models.
     */
    public static final AnalyticsViewModel _access$getAnalyticsViewModel(CardPaymentActivity activity) {
        return (AnalyticsViewModel) ((Lazy) activity.analyticsViewModel).getValue();
    }

    public static final CardViewModel _access$getCardViewModel(CardPaymentActivity activity) {
        return (CardViewModel) ((Lazy) activity.cardViewModel).getValue();
    }

    public static final PaymentViewModel _access$getPaymentViewModel(CardPaymentActivity activity) {
        return (PaymentViewModel) ((Lazy) activity.paymentViewModel).getValue();
    }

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

    /**
     * Wraps the base context with the SDK locale so resources resolve in that language. A null
     * base is passed through unchanged.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase != null ? LocaleHelper.applyLocale(newBase) : null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google Pay payment sheet
        if (requestCode == 113) {
            PaymentData GooglePayResult;
            // -1 is Activity.RESULT_OK. Cancel, error, missing data or unparsable data all fall
            // through to the failure job below.
            if (resultCode == -1 && data != null && (GooglePayResult = PaymentData.getFromIntent(data)) != null) {
                String googlePayData = GooglePayResult.toJson();
                if (googlePayData != null) {
                    ((PaymentViewModel) ((Lazy) paymentViewModel).getValue()).payByGoogle(googlePayData);
                    return;
                }
            }
            CardViewModel viewModel = (CardViewModel) ((Lazy) cardViewModel).getValue();
            viewModel.getClass();
            // Runs the failure handling in the card view model's scope, so it is cancelled when
            // that view model is cleared.
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel),
                    null, null,
                    new GooglePayFailureJob(viewModel, null), 3, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The dependency graph is built before super.onCreate. The factory fields must be set
        // before any view model is first requested, including one restored during super.onCreate.
        ContextModule contextHolder = (ContextModule) Preconditions.checkNotNull(new ContextModule(this));
        Preconditions.checkBuilderRequirement(contextHolder, ContextModule.class);
        SdkComponent container = new SdkComponent(new SdkModule(), contextHolder);

        this.paymentViewModelFactory = container.paymentViewModelFactory();
        savedStateViewModelFactory = new StateViewModelFactory();
        auth3dViewModelFactory = new Auth3dViewModelFactory((Auth3dRepository) container.auth3dRepositoryProvider.get());

        // The lazy view models may be touched only after this call.
        super.onCreate(savedInstanceState);

        getIntent();
        Reflection.getOrCreateKotlinClass(CardPaymentActivity.class).d();

        AnalyticsViewModel viewModel = (AnalyticsViewModel) ((Lazy) analyticsViewModel).getValue();
        // Tags analytics events from this activity as the card payment screen. This is set before
        // the event job and the UI start.
        viewModel.screen = AnalyticsScreen.CardPayment;

        // Collects card payment events tied to this activity's lifecycle.
        LifecycleOwnerKt.getLifecycleScope(this).c(new CardPaymentEventsJob(this, null));

        // Edge-to-edge drawing: the composed content handles system bar insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Sets the Compose content as the activity's view.
        ComponentActivityKt.b(this,
                null, ComposableLambdaKt.composableLambdaInstance(-903826769, true,
                        new CardPaymentContent(this)), 1, null);
    }
}
