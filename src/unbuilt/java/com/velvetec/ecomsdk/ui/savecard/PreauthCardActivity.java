package com.velvetec.ecomsdk.ui.savecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import activitycompose.ActivityContent;

import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.velvetec.ecomsdk.data.SaveCardParams;

import composeruntime.ComposableLambdas;

import di.Checks;

import reflect.ClassReferences;

import unnamed.ActivityViewModelExtras2;
import unnamed.ActivityViewModelStoreProvider;
import unnamed.AnalyticsViewModel;
import unnamed.AnalyticsViewModelFactoryProvider;
import unnamed.Auth3dViewModelFactory;
import unnamed.CardFormViewModel;
import unnamed.CardUtils;
import unnamed.ContextHolder;
import unnamed.DefaultExtrasLambda;
import unnamed.DependencyContainer;
import unnamed.DependencyModule;
import unnamed.PaymentMethod;
import unnamed.PaymentStateCollector;
import unnamed.PaymentViewModel;
import unnamed.PaymentViewModelFactory;
import unnamed.PaymentViewModelStoreProvider;
import unnamed.PreauthCardContentLambda;
import unnamed.PreauthViewModelFactoryProvider;
import unnamed.PreauthViewModelProvider;
import unnamed.SavedStateViewModelFactory;
import unnamed.ViewModelExtrasSupplier;
import unnamed.ViewModelStoreOwnerLambda;

/**
 * Screen that collects card data to save it with a preauthorization, started with a SaveCardParams
 * extra and answering through the activity result.
 */
public final class PreauthCardActivity extends ComponentActivity {

    /**
     * Starts the save card flow from an activity; the result comes back in onActivityResult under
     * paymentRequestCode.
     */
    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            SaveCardParams saveCardParams
    ) {
        Intent intent = new Intent(activity, PreauthCardActivity.class);

        // Key "PAYMENT_DATA" is shared with PreauthCardContract and TokenPaymentContract, so the
        // sender and the reader must agree on it.
        intent.putExtra("PAYMENT_DATA", saveCardParams);
        // The save card flow never shows the receipt screen, so this is always false here.
        intent.putExtra("SHOW_RECEIPT_SCREEN", false);
        activity.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    /**
     * Fragment variant; requireContext throws if the fragment is not attached, so call it only
     * while attached.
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

    @Override
    public final void attachBaseContext(Context context) {
        // Every screen gets the locale from CardUtils before any resources are resolved; a null
        // context is passed on unchanged.
        super.attachBaseContext(context != null ? CardUtils.applyLocale(context) : null);
    }

    public PaymentViewModelFactory appComponent;
    public SavedStateViewModelFactory router;
    public Auth3dViewModelFactory repository;

    public final ViewModelLazy paymentViewModel;

    public final ViewModelLazy saveCardViewModel;

    public final ViewModelLazy analyticsViewModel;

    /**
     * The view models are only described here and built on first getValue, because the factories
     * they use are set in onCreate.
     */
    public PreauthCardActivity() {
        PreauthViewModelFactoryProvider paymentFactoryProvider = new PreauthViewModelFactoryProvider(this);
        paymentViewModel = new ViewModelLazy(
                ClassReferences.of(PaymentViewModel.class),
                new PaymentViewModelStoreProvider(this),
                paymentFactoryProvider,
                new DefaultExtrasLambda(this)
        );
        PreauthViewModelProvider cardFormFactoryProvider = new PreauthViewModelProvider(this);
        saveCardViewModel = new ViewModelLazy(
                ClassReferences.of(CardFormViewModel.class),
                new ViewModelStoreOwnerLambda(this),
                cardFormFactoryProvider,
                new ActivityViewModelExtras2(this)
        );
        AnalyticsViewModelFactoryProvider analyticsFactoryProvider = new AnalyticsViewModelFactoryProvider(this);
        analyticsViewModel = new ViewModelLazy(
                ClassReferences.of(AnalyticsViewModel.class),
                new ActivityViewModelStoreProvider(this),
                analyticsFactoryProvider,
                new ViewModelExtrasSupplier(this)
        );
    }

    /**
     * Static accessors let the composable and coroutine helper classes reach the lazily created
     * view models.
     */
    public static final AnalyticsViewModel _access$getAnalyticsViewModel(PreauthCardActivity activity) {
        return (AnalyticsViewModel) activity.analyticsViewModel.getValue();
    }

    public static final PaymentViewModel _access$getPaymentViewModel(PreauthCardActivity activity) {
        return (PaymentViewModel) activity.paymentViewModel.getValue();
    }

    public static final CardFormViewModel _access$getSaveCardViewModel(PreauthCardActivity activity) {
        return (CardFormViewModel) activity.saveCardViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The dependency graph and factories must exist before super.onCreate, since restored
        // state can ask for view models right away.
        DependencyModule module = new DependencyModule();
        ContextHolder contextHolder = (ContextHolder) Checks.checkNotNull(new ContextHolder(this));
        Checks.checkBuilderRequirement(contextHolder, ContextHolder.class);
        DependencyContainer container = new DependencyContainer(module, contextHolder);
        appComponent = container.createCoordinator();
        router = new SavedStateViewModelFactory();
        repository = new Auth3dViewModelFactory(container.prefsProvider.get());

        super.onCreate(savedInstanceState);

        getIntent();

        ClassReferences.of(PreauthCardActivity.class).getSimpleName();

        AnalyticsViewModel analyticsViewModel1 = (AnalyticsViewModel) analyticsViewModel.getValue();

        // Marks the analytics session as card save before any event is sent from the content.
        analyticsViewModel1.analyticsSession = PaymentMethod.CardSave;

        PaymentStateCollector coroutine = new PaymentStateCollector(this, null);
        // Collects payment state for the lifetime of this activity's lifecycle scope.
        LifecycleOwnerKt.getLifecycleScope(this).c(coroutine);

        // Content draws edge to edge, so the composable handles the system bar insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ActivityContent.setContent(
                this,
                null,
                ComposableLambdas.create(
                        -1681497118,
                        true,
                        new PreauthCardContentLambda(this)
                ),
                1,
                null
        );
    }
}
