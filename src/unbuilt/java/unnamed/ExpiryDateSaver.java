/*
 * Receives each new expiry date text, clears the error flag state, and passes the text to the view
 * model's setSenderExpiryDate.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpiryDateSaver extends Lambda implements Function1 {
    public final MutableState<Boolean> $error$delegate;
    public final SaveCardDetailsViewModel $store;

    public ExpiryDateSaver(SaveCardDetailsViewModel saveCardDetailsViewModel, MutableState<Boolean> mutableState) {
        super(1);
        this.$store = saveCardDetailsViewModel;
        this.$error$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        MutableState<Boolean> mutableState = this.$error$delegate;
        // The error is reset on every edit before the value is stored, so an error shown earlier
        // disappears as soon as the user types.
        mutableState.setValue(Boolean.FALSE);
        this.$store.setSenderExpiryDate(str);
        return Unit.INSTANCE;
    }
}
