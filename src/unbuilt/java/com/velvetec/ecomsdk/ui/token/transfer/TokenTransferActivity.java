package com.velvetec.ecomsdk.ui.token.transfer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.velvetec.ecomsdk.data.TokenTransferParams;

import df.Preconditions;

import kotlin.Lazy;

import e.ComponentActivityKt;

import N.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ActivityModule;
import unnamed.AnalyticsCreationExtrasProducer;
import unnamed.AnalyticsService;
import unnamed.AnalyticsViewModel;
import unnamed.AnalyticsViewModelFactory;
import unnamed.AnalyticsViewModelProvider;
import unnamed.AnalyticsViewModelStoreProducer;
import unnamed.CardUtils;
import unnamed.DependencyContainer;
import unnamed.PaymentActivityIntents;
import unnamed.PaymentCreationExtrasProducer;
import unnamed.PaymentMethod;
import unnamed.PaymentViewModel;
import unnamed.PaymentViewModelFactory;
import unnamed.PaymentViewModelProvider;
import unnamed.PaymentViewModelStoreProducer;
import unnamed.SdkModule;
import unnamed.TokenTransferCollectCoroutine;
import unnamed.TokenTransferContent;
import unnamed.TokenTransferCreationExtrasProducer;
import unnamed.TokenTransferViewModel;
import unnamed.TokenTransferViewModelFactory;
import unnamed.TokenTransferViewModelProvider;
import unnamed.TokenTransferViewModelStoreProducer;

/**
 * Screen that runs a token transfer. Its three view models are created lazily, and the provider
 * fields they are built from are assigned only in onCreate, so nothing may resolve a view model
 * before onCreate runs.
 */
public final class TokenTransferActivity extends ComponentActivity {
    public PaymentViewModelProvider paymentViewModelProvider;
    public TokenTransferViewModelProvider tokenTransferViewModelProvider;
    public AnalyticsViewModelProvider analyticsViewModelProvider;
    public final ViewModelLazy paymentViewModel;
    public final ViewModelLazy tokenTransferViewModel;
    public final ViewModelLazy analyticsViewModel;

    /**
     * Only the lazy wrappers are built here, because the activity has no context yet. Each view
     * model is created on its first getValue, and later calls return that same instance.
     */
    public TokenTransferActivity() {
        PaymentViewModelFactory paymentViewModelFactory = new PaymentViewModelFactory(this);
        this.paymentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentViewModel.class), new PaymentViewModelStoreProducer(this), paymentViewModelFactory, new PaymentCreationExtrasProducer(this));
        TokenTransferViewModelFactory tokenTransferViewModelFactory = new TokenTransferViewModelFactory(this);
        this.tokenTransferViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TokenTransferViewModel.class), new TokenTransferViewModelStoreProducer(this), tokenTransferViewModelFactory, new TokenTransferCreationExtrasProducer(this));
        AnalyticsViewModelFactory analyticsViewModelFactory = new AnalyticsViewModelFactory(this);
        this.analyticsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AnalyticsViewModel.class), new AnalyticsViewModelStoreProducer(this), analyticsViewModelFactory, new AnalyticsCreationExtrasProducer(this));
    }

    /**
     * Static accessor for code outside this class. The first call creates the view model, so it
     * must not run before onCreate has assigned the providers.
     */
    public static final AnalyticsViewModel _access$getAnalyticsViewModel(TokenTransferActivity activity) {
        return (AnalyticsViewModel) ((Lazy) activity.analyticsViewModel).getValue();
    }

    public static final PaymentViewModel _access$getPaymentViewModel(TokenTransferActivity activity) {
        return (PaymentViewModel) ((Lazy) activity.paymentViewModel).getValue();
    }

    public static final TokenTransferViewModel _access$getTokenTransferViewModel(TokenTransferActivity activity) {
        return (TokenTransferViewModel) ((Lazy) activity.tokenTransferViewModel).getValue();
    }

    /**
     * Starts the transfer with the receipt screen shown and return-to-details-after-error enabled.
     * The result arrives in the caller's onActivityResult under requestCode.
     */
    public static final void performTransaction(Activity activity, int requestCode, TokenTransferParams tokenTransferParams) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        activity.startActivityForResult(PaymentActivityIntents.createIntent(activity, TokenTransferActivity.class, tokenTransferParams, true, true), requestCode);
    }

    /**
     * Same launch, but the caller chooses whether the receipt screen is shown.
     * Return-to-details-after-error stays enabled.
     */
    public static final void performTransaction(Activity activity, int requestCode, TokenTransferParams tokenTransferParams, boolean showReceiptScreen) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        activity.startActivityForResult(PaymentActivityIntents.createIntent(activity, TokenTransferActivity.class, tokenTransferParams, showReceiptScreen, true), requestCode);
    }

    public static final void performTransaction(Activity activity, int requestCode, TokenTransferParams tokenTransferParams, boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        activity.startActivityForResult(PaymentActivityIntents.createIntent(activity, TokenTransferActivity.class, tokenTransferParams, showReceiptScreen, returnToDetailsAfterErrorEnabled), requestCode);
    }

    /**
     * Fragment variants deliver the result to the fragment rather than its host activity.
     * requireContext throws if the fragment is not attached, so call these only while it is
     * attached.
     */
    public static final void performTransaction(Fragment fragment, int requestCode, TokenTransferParams tokenTransferParams) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        fragment.startActivityForResult(PaymentActivityIntents.createIntent(context, TokenTransferActivity.class, tokenTransferParams, true, true), requestCode);
    }

    public static final void performTransaction(Fragment fragment, int requestCode, TokenTransferParams tokenTransferParams, boolean showReceiptScreen) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        fragment.startActivityForResult(PaymentActivityIntents.createIntent(context, TokenTransferActivity.class, tokenTransferParams, showReceiptScreen, true), requestCode);
    }

    public static final void performTransaction(Fragment fragment, int requestCode, TokenTransferParams tokenTransferParams, boolean showReceiptScreen, boolean returnToDetailsAfterErrorEnabled) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tokenTransferParams, "tokenTransferParams");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        fragment.startActivityForResult(PaymentActivityIntents.createIntent(context, TokenTransferActivity.class, tokenTransferParams, showReceiptScreen, returnToDetailsAfterErrorEnabled), requestCode);
    }

    /**
     * The base context is wrapped before it is attached, so resources resolved through this
     * activity use the context returned by CardUtils.applyLocale. A null context is passed through
     * unchanged.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context != null ? CardUtils.applyLocale(context) : null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Build the dependency graph before the view models are first requested
        ActivityModule activityModule = (ActivityModule) Preconditions.b(new ActivityModule(this));
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        DependencyContainer dependencyContainer = new DependencyContainer(new SdkModule(), activityModule);
        paymentViewModelProvider = dependencyContainer.paymentViewModelProvider();
        tokenTransferViewModelProvider = new TokenTransferViewModelProvider();
        analyticsViewModelProvider = new AnalyticsViewModelProvider((AnalyticsService) dependencyContainer.analyticsServiceProvider.get());
        // Providers are assigned before super.onCreate, so they are already set while the
        // superclass runs and when the analytics view model is first resolved just below.
        super.onCreate(savedInstanceState);
        getIntent();
        Reflection.getOrCreateKotlinClass(TokenTransferActivity.class).d();
        ((AnalyticsViewModel) ((Lazy) analyticsViewModel).getValue()).paymentMethod = PaymentMethod.TokenTransfer;
        // The collector runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).c(new TokenTransferCollectCoroutine(this, null));
        // Content draws behind the system bars, so the composable content must apply the window
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The composable content is built from TokenTransferContent. Everything it reads through
        // the activity was set up above.
        ComponentActivityKt.setContent$default(this, null, ComposableLambdaKt.composableLambdaInstance(1611988035, true, new TokenTransferContent(this)), 1, null);
    }
}
