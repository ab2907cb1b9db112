/*
 * Opens the save-card flow for a SaveCardBillsParams request and returns the outcome to the caller
 * as an activity result. Both performTransaction overloads put the params under
 * SAVE_CARD_BILLS_DATA and set no flags, so onCreate reads the receipt-screen and
 * return-to-details flags as false unless another launcher supplies them. onCreate passes the
 * bills params to SaveCardNavHost with the save-card slot empty. It reports each posted payment
 * result to analytics before returning it. The view models share the activity's ViewModelStore and
 * are created lazily from the intent extras.
 */
package com.velvetec.ecomsdk.ui.savecard.bills;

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

import com.velvetec.ecomsdk.data.SaveCardBillsParams;

public final class PreauthCardBillsActivity extends ComponentActivity {

    /**
     * Activity launcher; the outcome comes back to that activity's onActivityResult with
     * paymentRequestCode.
     */
    public static final void performTransaction(
            Activity activity,
            int paymentRequestCode,
            SaveCardBillsParams saveCardBillsParams
    ) {
        Intent intent = new Intent(activity, PreauthCardBillsActivity.class);

        intent.putExtra("SAVE_CARD_BILLS_DATA", saveCardBillsParams);

        activity.startActivityForResult(
                intent,
                paymentRequestCode
        );
    }

    /**
     * Fragment launcher; requireContext throws when the fragment is detached, and the fragment
     * receives the result.
     */
    public static final void performTransaction(
            Fragment fragment,
            int paymentRequestCode,
            SaveCardBillsParams saveCardBillsParams
    ) {
        Context context = fragment.requireContext();

        Intent intent = new Intent(context, PreauthCardBillsActivity.class);

        intent.putExtra("SAVE_CARD_BILLS_DATA", saveCardBillsParams);

        fragment.startActivityForResult(intent, paymentRequestCode);
    }

    /**
     * setLocale is applied to every non-null base context before it is attached; null goes
     * straight to super.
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
     * Building a ViewModelLazy runs nothing yet. Each factory lambda reads getIntent(), which is
     * null until the activity is attached, so first access has to wait for onCreate. Because the
     * store keeps them, the same instances survive a configuration change.
     */
    public PreauthCardBillsActivity() {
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
     * Returns the analytics view model, creating it in the store on the first call only.
     */
    public static final AnalyticsViewModel _access$getAnalyticsViewModel(PreauthCardBillsActivity activity) {
        return (AnalyticsViewModel) ((Lazy) activity.analyticsViewModel).getValue();
    }

    public static final HelperViewModel _access$getHelperViewModel(PreauthCardBillsActivity activity) {
        return (HelperViewModel) ((Lazy) activity.helperViewModel).getValue();
    }

    public static final CardPaymentViewModel _access$getPaymentViewModel(PreauthCardBillsActivity activity) {
        return (CardPaymentViewModel) ((Lazy) activity.paymentViewModel).getValue();
    }

    /**
     * Registers the application first, so it is set before the first view model is resolved below,
     * and attaches the result observer before the content is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK's network and analytics code reaches the application through AppContext.
        AppContext.INSTANCE.setApplication(getApplication());

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // This activity's own launchers set neither extra, so both read as false by default.
        boolean showReceiptScreen = intent.getBooleanExtra("SHOW_RECEIPT_SCREEN", false);
        boolean returnToDetailsAfterErrorEnabled = intent.getBooleanExtra("RETURN_TO_DETAILS_AFTER_ERROR_ENABLED", false);

        // No PAYMENT_DATA comes with bills, so analytics tags no feature and sends no events.
        AnalyticsViewModel analytics = _access$getAnalyticsViewModel(this);

        // Each payment result is reported to analytics, then returned to the caller. With the
        // receipt screen on, the activity stays open for the receipt or error screen.
        _access$getPaymentViewModel(this).getPaymentResult().observe(this, result -> {
            // The analytics reference captured above is the same instance the nav host receives,
            // since both come from one lazy.
            analytics.onPaymentResult(result);
            ExtentionsKt.returnPaymentResult(this, result, showReceiptScreen);
        });

        // Edge to edge: the content extends under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(3564758, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // Skips recomposition when nothing changed and skipping is allowed, keeping
                    // the screen as it was.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This is the mirror of the save-card activity: the first slot is null and
                        // the second carries SAVE_CARD_BILLS_DATA, which is null if the extra is
                        // missing.
                        PaymentNavHostKt.SaveCardNavHost(null, (SaveCardBillsParams) intent.getSerializableExtra("SAVE_CARD_BILLS_DATA"), returnToDetailsAfterErrorEnabled,
                                _access$getPaymentViewModel(this), _access$getHelperViewModel(this),
                                _access$getAnalyticsViewModel(this), composer, 0);
                    }
                    return Unit.INSTANCE;
                }));
    }
}
