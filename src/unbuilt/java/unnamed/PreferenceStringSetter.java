/*
 * Receives each new CVV2 text, clears the error flag state, and stores the text through the view
 * model's setSenderCvv2.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceStringSetter extends Lambda implements Function1 {
    public final MutableState<Boolean> $error$delegate;
    public final PayBillsViewModel $store;

    public PreferenceStringSetter(PayBillsViewModel payBillsViewModel, MutableState<Boolean> mutableState) {
        super(1);
        this.$store = payBillsViewModel;
        this.$error$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        MutableState<Boolean> mutableState = this.$error$delegate;
        // The flag is cleared first on every change, so any earlier validation error is hidden
        // once the user edits the field.
        mutableState.setValue(Boolean.FALSE);
        this.$store.setSenderCvv2(str);
        return Unit.INSTANCE;
    }
}
