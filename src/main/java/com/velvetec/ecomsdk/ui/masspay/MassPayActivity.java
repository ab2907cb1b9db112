/*
 * Hosts the Compose screen for paying several bills in one go. The PayBillsParams under
 * PAYMENT_DATA are read once in onCreate and passed to MassPayContent and to checkAndCheckToken.
 * They are read again from the intent when the Google Pay sheet returns under request code 113.
 * The single view model is created lazily and shared by the Compose tree, the startup check and
 * onActivityResult, which passes the Google Pay JSON to payByGoogle or reports a token error.
 */
package com.velvetec.ecomsdk.ui.masspay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.wallet.PaymentData;
import com.velvetec.ecomsdk.data.PayBillsParams;
import com.velvetec.ecomsdk.ui.AppContext;
import com.velvetec.ecomsdk.util.ExtentionsKt;
import com.velvetec.ecomsdk.util.GenericSavedStateViewModelFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class MassPayActivity extends ComponentActivity {
    public final ViewModelLazy massPayViewModel;

    /**
     * The view model is resolved lazily; its SavedStateHandle starts from the intent's extras.
     */
    public MassPayActivity() {
        massPayViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MassPayViewModel.class),
                this::getViewModelStore,
                () -> new GenericSavedStateViewModelFactory<>(new MassPayViewModelFactory(), this, getIntent().getExtras()),
                this::getDefaultViewModelCreationExtras);
    }

    /**
     * Resolves the lazy view model: the first call creates it, and later calls return the same
     * instance from this activity's ViewModelStore.
     */
    public static final MassPayViewModel _access$getMassPayViewModel(MassPayActivity activity) {
        return (MassPayViewModel) ((Lazy) activity.massPayViewModel).getValue();
    }

    /**
     * Returns null if the PAYMENT_DATA extra is missing; another type under that key throws
     * ClassCastException.
     */
    private PayBillsParams getPayBillsParams() {
        return (PayBillsParams) getIntent().getSerializableExtra("PAYMENT_DATA");
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Resources in this activity resolve through the context from ExtentionsKt.setLocale; a
        // null base is passed on unchanged.
        super.attachBaseContext(newBase != null ? ExtentionsKt.setLocale(newBase) : null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113) {
            PaymentData googlePayResult;
            // Only an OK result with payment data and non-null JSON reaches payByGoogle. Cancel,
            // error, and missing or unparsable data all report a token error instead.
            if (resultCode == Activity.RESULT_OK && data != null && (googlePayResult = PaymentData.getFromIntent(data)) != null
                    && googlePayResult.toJson() != null) {
                _access$getMassPayViewModel(this).payByGoogle(getPayBillsParams(), googlePayResult.toJson());
                return;
            }
            _access$getMassPayViewModel(this).onGPayTokenError();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK's network code reaches the application through AppContext.
        AppContext.INSTANCE.setApplication(getApplication());

        // AppContext is set before super.onCreate, so it is in place before the view model is
        // created.
        super.onCreate(savedInstanceState);

        // Read once and captured by the Compose lambda. If the extra is missing, null is passed on
        // as is to both the content and the check.
        PayBillsParams payBillsParams = getPayBillsParams();

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(384020701, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // When no input changed and the composer allows skipping, the previous UI is
                    // kept and the body is not run.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MassPayContentKt.MassPayContent(this, _access$getMassPayViewModel(this), payBillsParams, composer, 0);
                    }
                    return Unit.INSTANCE;
                }));

        // The bills' check starts with the activity: token, then commission.
        _access$getMassPayViewModel(this).checkAndCheckToken(payBillsParams);
    }
}
