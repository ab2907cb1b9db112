/*
 * Builds the view-model factory for the card payment activity on demand: when invoked, it pairs
 * the activity's injected factory with the activity and its intent extras in a
 * GenericSavedStateViewModelFactory.
 */
package unnamed;

import android.os.Bundle;

import com.velvetec.ecomsdk.ui.card.CardPaymentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardPaymentViewModelProvider extends Lambda implements Function0 {
    public final CardPaymentActivity activity;

    public CardPaymentViewModelProvider(CardPaymentActivity cardPaymentActivity) {
        super(0);
        this.activity = cardPaymentActivity;
    }

    @Override
    public final Object invoke() {
        PaymentViewModelFactory paymentViewModelFactory = this.activity.factory;
        // The factory field must be assigned before this runs; if it is still null, the call
        // throws instead of building a factory.
        if (paymentViewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            paymentViewModelFactory = null;
        }
        CardPaymentActivity cardPaymentActivity = this.activity;
        // Extras may be null when the intent carries none, and they are passed on as they are.
        Bundle extras = cardPaymentActivity.getIntent().getExtras();
        return new GenericSavedStateViewModelFactory(paymentViewModelFactory, cardPaymentActivity, extras);
    }
}
