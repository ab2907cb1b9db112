package com.velvetec.ecomsdk.ui.savecard.bills;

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

import com.velvetec.ecomsdk.data.SaveCardBillsParams;

import composeruntime.ComposableLambdas;

import di.Checks;

import reflect.ClassReferences;

import unnamed.AnalyticsViewModel;
import unnamed.AnalyticsViewModelExtrasProvider;
import unnamed.Auth3dViewModelFactory;
import unnamed.BillsAnalyticsViewModelFactoryProvider;
import unnamed.BillsCardFormViewModelStoreProvider;
import unnamed.CardFormViewModel;
import unnamed.CardUtils;
import unnamed.ContextHolder;
import unnamed.DependencyContainer;
import unnamed.DependencyModule;
import unnamed.PaymentStateCollector2;
import unnamed.PaymentViewModel;
import unnamed.PaymentViewModelExtrasProvider;
import unnamed.PaymentViewModelFactory;
import unnamed.PreauthBillsContentLambda;
import unnamed.PreauthCardBillsViewModelFactoryProvider;
import unnamed.PreauthCardBillsViewModelProvider;
import unnamed.SaveCardViewModelExtrasProvider;
import unnamed.SaveCardViewModelStoreProvider;
import unnamed.SavedStateViewModelFactory;
import unnamed.ViewModelStoreProvider3;

/**
 * Save card screen for the bills variant, driven by a SaveCardBillsParams extra under
 * "SAVE_CARD_BILLS_DATA".
 */
public final class PreauthCardBillsActivity extends ComponentActivity {

    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            SaveCardBillsParams saveCardBillsParams
    ) {
        Intent intent = new Intent(activity, PreauthCardBillsActivity.class);

        // No receipt flag is sent here, unlike PreauthCardActivity.
        intent.putExtra("SAVE_CARD_BILLS_DATA", saveCardBillsParams);

        activity.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    public static final void performTransaction(
            Fragment fragment,
            int paymentRequestCode,
            SaveCardBillsParams saveCardBillsParams
    ) {
        // requireContext throws when the fragment is detached.
        Context context = fragment.requireContext();

        Intent intent = new Intent(context, PreauthCardBillsActivity.class);

        intent.putExtra("SAVE_CARD_BILLS_DATA", saveCardBillsParams);

        fragment.startActivityForResult(intent, paymentRequestCode);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The locale is applied to the base context before resources are read.
        super.attachBaseContext(context != null ? CardUtils.applyLocale(context) : null);
    }

    public PaymentViewModelFactory appComponent;
    public SavedStateViewModelFactory router;
    public Auth3dViewModelFactory repository;

    public final ViewModelLazy paymentViewModel;

    public final ViewModelLazy saveCardViewModel;

    public final ViewModelLazy analyticsViewModel;

    /**
     * The view models are created lazily, on first getValue after onCreate has set the factories.
     */
    public PreauthCardBillsActivity() {

        PreauthCardBillsViewModelFactoryProvider paymentFactoryProvider = new PreauthCardBillsViewModelFactoryProvider(this);
        paymentViewModel = new ViewModelLazy(
                ClassReferences.of(PaymentViewModel.class),
                new SaveCardViewModelStoreProvider(this),
                paymentFactoryProvider,
                new SaveCardViewModelExtrasProvider(this)
        );

        PreauthCardBillsViewModelProvider cardFormFactoryProvider = new PreauthCardBillsViewModelProvider(this);
        saveCardViewModel = new ViewModelLazy(
                ClassReferences.of(CardFormViewModel.class),
                new BillsCardFormViewModelStoreProvider(this),
                cardFormFactoryProvider,
                new PaymentViewModelExtrasProvider(this)
        );
        BillsAnalyticsViewModelFactoryProvider analyticsFactoryProvider = new BillsAnalyticsViewModelFactoryProvider(this);
        analyticsViewModel = new ViewModelLazy(
                ClassReferences.of(AnalyticsViewModel.class),
                new ViewModelStoreProvider3(this),
                analyticsFactoryProvider,
                new AnalyticsViewModelExtrasProvider(this)
        );
    }

    public static final AnalyticsViewModel _access$getAnalyticsViewModel(PreauthCardBillsActivity activity) {
        return (AnalyticsViewModel) activity.analyticsViewModel.getValue();
    }

    public static final PaymentViewModel _access$getPaymentViewModel(PreauthCardBillsActivity activity) {
        return (PaymentViewModel) activity.paymentViewModel.getValue();
    }

    public static final CardFormViewModel _access$getSaveCardViewModel(PreauthCardBillsActivity activity) {
        return (CardFormViewModel) activity.saveCardViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The dependencies are built before super.onCreate so that view model factories are ready
        // when state is restored.
        DependencyModule module = new DependencyModule();
        ContextHolder contextHolder = (ContextHolder) Checks.checkNotNull(new ContextHolder(this));
        Checks.checkBuilderRequirement(contextHolder, ContextHolder.class);
        DependencyContainer container = new DependencyContainer(module, contextHolder);
        appComponent = container.createCoordinator();
        router = new SavedStateViewModelFactory();
        repository = new Auth3dViewModelFactory(container.prefsProvider.get());

        super.onCreate(savedInstanceState);

        getIntent();

        ClassReferences.of(PreauthCardBillsActivity.class).getSimpleName();

        // Unlike PreauthCardActivity, the analytics session is not set here.
        PaymentStateCollector2 coroutine = new PaymentStateCollector2(this, null);
        LifecycleOwnerKt.getLifecycleScope(this).c(coroutine);

        // Edge-to-edge layout; the content applies the insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ActivityContent.setContent(
                this,
                null,
                ComposableLambdas.create(
                        -1520463916,
                        true,
                        new PreauthBillsContentLambda(this)
                ),
                1,
                null
        );
    }
}
