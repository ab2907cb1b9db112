/*
 * Callback that takes a numeric amount and stores it in the TokenTransferViewModel's saved-state
 * handle under the name of its third delegated property. It then sets the captured boolean state
 * to whether the amount is positive.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KCallable;

public final class CvvRequiredUpdater extends Lambda implements Function1 {
    public final TokenTransferViewModel $viewModel;
    public final MutableState $state;

    public CvvRequiredUpdater(TokenTransferViewModel tokenTransferViewModel, MutableState mutableState) {
        super(1);
        this.$viewModel = tokenTransferViewModel;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Number) obj).doubleValue());
        return Unit.INSTANCE;
    }

    public final void invoke(double amount) {
        TokenTransferViewModel tokenTransferViewModel = this.$viewModel;
        PreferenceProperty preferenceProperty = tokenTransferViewModel.amount$delegate;
        KCallable kProperty = TokenTransferViewModel.$$delegatedProperties[2];
        Double dValueOf = amount;
        // getClass() throws a NullPointerException if the delegate field is null, before anything
        // is written.
        preferenceProperty.getClass();
        Intrinsics.checkNotNullParameter(tokenTransferViewModel, "thisRef");
        Intrinsics.checkNotNullParameter(kProperty, "property");
        preferenceProperty.handle.set(kProperty.getName(), dValueOf);
        // For example, 0.0 or -3.0 sets false and 12.5 sets true.
        this.$state.setValue(amount > 0.0d);
    }
}
