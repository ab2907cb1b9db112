package com.velvetec.ecomsdk.ui.token.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import activitycompose.ActivityContent;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.velvetec.ecomsdk.data.TokenPaymentParams;

import composeruntime.ComposableLambdas;

import coroutines.CoroutineBuilders;

import di.Checks;

import googlepay.GooglePayResult;

import reflect.ClassReferences;

import unnamed.ActivityCreationExtrasGetter;
import unnamed.AnalyticsViewModel;
import unnamed.Auth3dViewModelFactory;
import unnamed.BiometricViewModelFactory;
import unnamed.CardUtils;
import unnamed.ContextHolder;
import unnamed.DependencyContainer;
import unnamed.DependencyModule;
import unnamed.GooglePayErrorEmitter;
import unnamed.PaymentMethod;
import unnamed.PaymentViewModel;
import unnamed.PaymentViewModelFactory;
import unnamed.PaymentViewModelFactoryProvider;
import unnamed.TokenActivityPaymentViewModelStoreProvider;
import unnamed.TokenAnalyticsViewModelExtrasProvider;
import unnamed.TokenAnalyticsViewModelFactoryProvider;
import unnamed.TokenPaymentCollectCoroutine;
import unnamed.TokenPaymentContent;
import unnamed.TokenPaymentIntentFactory;
import unnamed.TokenPaymentViewModel;
import unnamed.TokenPaymentViewModelExtrasProvider;
import unnamed.TokenPaymentViewModelFactoryProvider;
import unnamed.ViewModelStoreProvider6;
import unnamed.ViewModelStoreProvider7;

/**
 * Token payment screen. It is a FragmentActivity because it also receives the Google Pay result
 * through onActivityResult.
 */
public final class TokenPaymentActivity extends FragmentActivity {

    /**
     * The default overload shows the receipt and allows returning to the details after an error.
     */
    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams
    ) {
        Intent intent = TokenPaymentIntentFactory.create(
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
     * Lets the caller choose the receipt screen; returning after an error stays enabled.
     */
    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams,
            boolean showReceiptScreen
    ) {
        Intent intent = TokenPaymentIntentFactory.create(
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

    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams,
            boolean showReceiptScreen,
            boolean returnToDetailsAfterErrorEnabled
    ) {
        Intent intent = TokenPaymentIntentFactory.create(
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

    public static final void performTransaction(
            Fragment fragment,
            int paymentRequestCode,
            TokenPaymentParams tokenPaymentParams
    ) {
        // requireContext throws when the fragment is not attached.
        Context context = fragment.requireContext();
        Intent intent = TokenPaymentIntentFactory.create(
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
        Intent intent = TokenPaymentIntentFactory.create(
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

        Intent intent = TokenPaymentIntentFactory.create(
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

    @Override
    public final void attachBaseContext(Context context) {
        // The locale wraps the base context before resources are resolved.
        super.attachBaseContext(context != null ? CardUtils.applyLocale(context) : null);
    }

    public PaymentViewModelFactory appComponent;
    public BiometricViewModelFactory router;
    public Auth3dViewModelFactory repository;

    public final ViewModelLazy paymentViewModel;

    public final ViewModelLazy tokenPaymentViewModel;

    public final ViewModelLazy analyticsViewModel;

    /**
     * The view models are lazy; their factories come from onCreate, so no getValue may run before
     * that.
     */
    public TokenPaymentActivity() {
        PaymentViewModelFactoryProvider paymentFactoryProvider = new PaymentViewModelFactoryProvider(this);
        paymentViewModel = new ViewModelLazy(
                ClassReferences.of(PaymentViewModel.class),
                new TokenActivityPaymentViewModelStoreProvider(this),
                paymentFactoryProvider,
                new ActivityCreationExtrasGetter(this)
        );

        TokenPaymentViewModelFactoryProvider cardFormFactoryProvider = new TokenPaymentViewModelFactoryProvider(this);
        tokenPaymentViewModel = new ViewModelLazy(
                ClassReferences.of(TokenPaymentViewModel.class),
                new ViewModelStoreProvider6(this),
                cardFormFactoryProvider,
                new TokenPaymentViewModelExtrasProvider(this)
        );
        TokenAnalyticsViewModelFactoryProvider analyticsFactoryProvider = new TokenAnalyticsViewModelFactoryProvider(this);
        analyticsViewModel = new ViewModelLazy(
                ClassReferences.of(AnalyticsViewModel.class),
                new ViewModelStoreProvider7(this),
                analyticsFactoryProvider,
                new TokenAnalyticsViewModelExtrasProvider(this)
        );
    }

    public static final AnalyticsViewModel _access$getAnalyticsViewModel(TokenPaymentActivity activity) {
        return (AnalyticsViewModel) activity.analyticsViewModel.getValue();
    }

    public static final PaymentViewModel _access$getPaymentViewModel(TokenPaymentActivity activity) {
        return (PaymentViewModel) activity.paymentViewModel.getValue();
    }

    public static final TokenPaymentViewModel _access$getTokenPaymentViewModel(TokenPaymentActivity activity) {
        return (TokenPaymentViewModel) activity.tokenPaymentViewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 113 is the request code this screen handles; results for other codes are left to super.
        if (requestCode == 113) {
            // A cancel, a failure or missing data all lead to the same error emission as a missing
            // token.
            if (resultCode == Activity.RESULT_OK && data != null) {
                GooglePayResult googlePaymentData = GooglePayResult.fromIntent(data);
                // googlePaymentData может быть равен null
                String googlePayToken = googlePaymentData != null ? googlePaymentData.getPaymentToken() : null;

                // A Google Pay result with no token counts as an error, not as a payment.
                if (googlePayToken != null) {
                    // Логика для обработки успешного платежа
                    ((PaymentViewModel) paymentViewModel.getValue()).payByGoogle(googlePayToken);
                } else {
                    TokenPaymentViewModel viewModel = (TokenPaymentViewModel) tokenPaymentViewModel.getValue();
                    // The error is emitted on the view model scope, so it outlives a configuration
                    // change of this activity.
                    CoroutineBuilders.launch(
                            ViewModelKt.getViewModelScope(viewModel),
                            null,
                            null,
                            new GooglePayErrorEmitter(viewModel, null),
                            3,
                            null
                    );
                }
            } else {
                // Логика для обработки отмены платежа
                TokenPaymentViewModel viewModel = (TokenPaymentViewModel) tokenPaymentViewModel.getValue();
                CoroutineBuilders.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new GooglePayErrorEmitter(viewModel, null),
                        3,
                        null
                );
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The dependency graph must be built before super.onCreate, since restored view models
        // need these factories.
        DependencyModule module = new DependencyModule();
        ContextHolder contextHolder = (ContextHolder) Checks.checkNotNull(new ContextHolder(this));
        Checks.checkBuilderRequirement(contextHolder, ContextHolder.class);
        DependencyContainer container = new DependencyContainer(module, contextHolder);
        appComponent = container.createCoordinator();
        // The biometric factory takes its preferences from the same container as the 3DS factory.
        router = new BiometricViewModelFactory(container.preferencesProvider.get());
        repository = new Auth3dViewModelFactory(container.prefsProvider.get());

        super.onCreate(savedInstanceState);

        getIntent();

        ClassReferences.of(TokenPaymentActivity.class).getSimpleName();

        ((AnalyticsViewModel) analyticsViewModel.getValue()).analyticsSession = PaymentMethod.TokenPayment;

        // Collects token payment state for the lifetime of the activity.
        LifecycleOwnerKt.getLifecycleScope(this)
                .c(new TokenPaymentCollectCoroutine(this, null));

        // Edge-to-edge; the composable handles the insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ActivityContent.setContent(
                this,
                null,
                ComposableLambdas.create(
                        1767293410,
                        true,
                        new TokenPaymentContent(this)
                ),
                1,
                null
        );
    }
}
