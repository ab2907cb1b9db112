/*
 * Supplies a view-model factory for a card payment activity when invoked. It reads the activity's
 * analyticsViewModelFactory and wraps it in a GenericSavedStateViewModelFactory, together with the
 * activity and the intent's extras.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.card.CardPaymentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsViewModelProvider extends Lambda implements Function0 {
    public final CardPaymentActivity activity;

    public AnalyticsViewModelProvider(CardPaymentActivity cardPaymentActivity) {
        super(0);
        this.activity = cardPaymentActivity;
    }

    @Override
    public final Object invoke() {
        Auth3dViewModelFactory auth3dViewModelFactory = this.activity.analyticsViewModelFactory;
        // A null field means the factory was never assigned. The Kotlin intrinsic always throws in
        // that case, so the null assignment after it is never used.
        if (auth3dViewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsViewModelFactory");
            auth3dViewModelFactory = null;
        }
        // A new factory is built on every call. The intent extras are passed as its default state.
        return new GenericSavedStateViewModelFactory(auth3dViewModelFactory, this.activity, this.activity.getIntent().getExtras());
    }
}
