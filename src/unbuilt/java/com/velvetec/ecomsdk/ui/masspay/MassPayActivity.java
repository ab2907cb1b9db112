package com.velvetec.ecomsdk.ui.masspay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.velvetec.ecomsdk.data.response.GPayTokenResponse;

import composable.ComposableLambdaKt;

import compose.ComponentActivityKt;

import coroutines.BuildersKt;

import inject.Preconditions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import reflection.KProperty;

import kotlinx.serialization.json.Json;

import serializers.SerializersKt;

import wallet.PaymentData;

import unnamed.CheckBillsCoroutine;
import unnamed.CheckTokenService;
import unnamed.ContextModule;
import unnamed.GooglePayPaymentCompletion;
import unnamed.GooglePayTokenErrorJob;
import unnamed.JsonProvider;
import unnamed.LoadBillsCoroutine;
import unnamed.LocaleHelper;
import unnamed.MassPayContent;
import unnamed.MassPayDataSource;
import unnamed.MassPayEventsJob;
import unnamed.MassPayLifecycleJob;
import unnamed.MassPayRepository;
import unnamed.MassPayViewModelExtrasProducer;
import unnamed.MassPayViewModelFactory;
import unnamed.MassPayViewModelFactoryProducer;
import unnamed.MassPayViewModelStoreProducer;
import unnamed.PayBillsViewModel;
import unnamed.PreferenceProperty;
import unnamed.SdkComponent;
import unnamed.SdkModule;

/**
 * Activity that pays several bills in one flow. It uses the Google Pay token path instead of raw
 * payment JSON.
 */
public final class MassPayActivity extends ComponentActivity {
    public MassPayViewModelFactory screenFactory;
    public final ViewModelLazy massPayViewModel;

    public MassPayActivity() {
        MassPayViewModelFactoryProducer factoryProducer = new MassPayViewModelFactoryProducer(this);
        massPayViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PayBillsViewModel.class),
                new MassPayViewModelStoreProducer(this), factoryProducer,
                new MassPayViewModelExtrasProducer(this));
    }

    public static final PayBillsViewModel _access$getMassPayViewModel(MassPayActivity activity) {
        return (PayBillsViewModel) ((Lazy) activity.massPayViewModel).getValue();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase != null ? LocaleHelper.applyLocale(newBase) : null);
    }

    /**
     * Request code 113 with RESULT_OK (-1) means Google Pay succeeded.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google Pay payment sheet
        if (requestCode == 113) {
            PaymentData GooglePayResult;
            if (resultCode == -1 && data != null && (GooglePayResult = PaymentData.getFromIntent(data)) != null) {
                String googlePayData = GooglePayResult.toJson();
                if (googlePayData != null) {
                    PayBillsViewModel viewModel = (PayBillsViewModel) ((Lazy) massPayViewModel).getValue();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(googlePayData, "googlePayPaymentData");
                    Json json = JsonProvider.json;
                    // Only the tokenization token is pulled from the Google Pay JSON. Malformed
                    // JSON would throw from decodeFromString here.
                    String token = ((GPayTokenResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(GPayTokenResponse.class)), googlePayData))
                            .getPaymentMethodData().getTokenizationData().getToken();
                    PreferenceProperty googlePayTokenProperty = viewModel.googlePayTokenProperty;
                    // Index 4 in the view model's delegated property table is the Google Pay token
                    // preference. The property's name is used as the preference key.
                    KProperty property = PayBillsViewModel.delegatedProperties[4];
                    googlePayTokenProperty.getClass();
                    Intrinsics.checkNotNullParameter(viewModel, "thisRef");
                    Intrinsics.checkNotNullParameter(property, "property");
                    // The token is stored before the bill load starts, so the load can read it.
                    googlePayTokenProperty.preferences.putString(property.getName(), token);
                    // Once the bill load finishes, the completion handler continues the Google Pay
                    // payment.
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel),
                            null, null,
                            new LoadBillsCoroutine(viewModel, null), 3, null).invokeOnCompletion(new GooglePayPaymentCompletion(viewModel));
                    return;
                }
            }
            // Any failure or cancellation of the sheet reports a token error instead.
            PayBillsViewModel viewModel = (PayBillsViewModel) ((Lazy) massPayViewModel).getValue();
            viewModel.getClass();
            BuildersKt.d(ViewModelKt.getViewModelScope(viewModel),
                    null, null,
                    new GooglePayTokenErrorJob(viewModel, null), 3, null);
        }
    }

    /**
     * The factory must be assigned before super.onCreate, which may restore the view model.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ContextModule contextHolder = (ContextModule) Preconditions.checkNotNull(new ContextModule(this));
        Preconditions.checkBuilderRequirement(contextHolder, ContextModule.class);
        SdkComponent container = new SdkComponent(new SdkModule(), contextHolder);

        this.screenFactory = new MassPayViewModelFactory((Context) container.contextProvider.get(), (CheckTokenService) container.checkTokenServiceProvider.get(), (MassPayDataSource) container.massPayDataSourceProvider.get(), (MassPayRepository) container.massPayRepositoryProvider.get());

        super.onCreate(savedInstanceState);

        getIntent();
        Reflection.getOrCreateKotlinClass(MassPayActivity.class).d();

        LifecycleOwnerKt.getLifecycleScope(this).c(new MassPayEventsJob(this, null));

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ComponentActivityKt.b(this,
                null, ComposableLambdaKt.composableLambdaInstance(384020701, true,
                        new MassPayContent(this)), 1, null);

        // The lifecycle job, the Compose content and the events job all start before the initial
        // bill check.
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(this),
                null, null,
                new MassPayLifecycleJob(this, null), 3, null);

        PayBillsViewModel viewModel = (PayBillsViewModel) ((Lazy) massPayViewModel).getValue();
        viewModel.getClass();
        // Checks the bills once per onCreate, which includes each re-creation after a
        // configuration change.
        BuildersKt.d(ViewModelKt.getViewModelScope(viewModel),
                null, null,
                new CheckBillsCoroutine(viewModel, null), 3, null);
    }
}
