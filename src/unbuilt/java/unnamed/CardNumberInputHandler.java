/*
 * Handles edits to a code input of up to six characters: it keeps only the digits, stores them,
 * reports them through onComplete, and when the raw text reaches six characters it calls U.d_2.a
 * on the sheet state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardNumberInputHandler extends Lambda implements Function1 {
    public final Function1 $onComplete;
    public final U.e_2 $sheetState;
    public final MutableState<String> $valueState$delegate;

    public CardNumberInputHandler(Function1 onComplete, U.e_2 sheetState, MutableState mutableState) {
        super(1);
        this.$onComplete = onComplete;
        this.$sheetState = sheetState;
        this.$valueState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "value");
        // Input longer than six characters is dropped whole: neither the stored value nor
        // onComplete sees it.
        if (str.length() <= 6) {
            // keep only the digits of the input
            StringBuilder builder = new StringBuilder();
            int length = str.length();
            for (int i = 0; i < length; i++) {
                char charAt = str.charAt(i);
                if (Character.isDigit(charAt)) {
                    builder.append(charAt);
                }
            }
            this.$valueState$delegate.setValue(builder.toString());
            // The callback gets the value read back from state, so it sees exactly what was
            // stored, for example "12a4" becomes "124".
            this.$onComplete.invoke(this.$valueState$delegate.getValue());
        }
        // The length test uses the raw text, not the digits: "12345a" stores "12345" and still
        // reaches this call.
        if (str.length() == 6) {
            U.d_2.a(this.$sheetState, false, 1, null);
        }
        return Unit.INSTANCE;
    }

}
