/*
 * Creates a saved-state view model factory for the token transfer activity from its payment
 * factory, the activity itself and the intent's extras.
 */
package unnamed;

import android.os.Bundle;

import com.velvetec.ecomsdk.ui.token.transfer.TokenTransferActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenTransferViewModelProvider extends Lambda implements Function0 {
    public final TokenTransferActivity this$0;

    public TokenTransferViewModelProvider(TokenTransferActivity tokenTransferActivity) {
        super(0);
        this.this$0 = tokenTransferActivity;
    }

    @Override
    public final Object invoke() {
        PaymentViewModelFactory factory = this.this$0.paymentViewModelFactory;
        // An unset factory throws here, so the null assignment after it is never reached.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentViewModelFactory");
            factory = null;
        }
        TokenTransferActivity activity = this.this$0;
        // Extras may be null when the intent carries none.
        Bundle extras = activity.getIntent().getExtras();
        return new GenericSavedStateViewModelFactory(factory, activity, extras);
    }
}
