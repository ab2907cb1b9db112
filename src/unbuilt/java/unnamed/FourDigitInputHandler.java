/*
 * Text-change callback for a four-digit field. It strips every non-digit from the new
 * TextFieldValue, stores the padded result in the shared MutableState, forwards that stored value
 * to onValueChange, and calls onComplete once exactly four digits are present.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FourDigitInputHandler extends Lambda implements Function1 {
    public final MutableState textState;
    public final Function1 onValueChange;
    public final Function0 onComplete;

    public FourDigitInputHandler(MutableState mutableState, Function1 actionHandler, Function0 finishCallback) {
        super(1);
        this.textState = mutableState;
        this.onValueChange = actionHandler;
        this.onComplete = finishCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldValue cardVal = (TextFieldValue) obj;
        Intrinsics.checkNotNullParameter(cardVal, "value");

        String newValue = cardVal.getText();
        // keep digits only
        StringBuilder sb = new StringBuilder();
        int length = newValue.length();
        for (int i = 0; i < length; i++) {
            char charAt = newValue.charAt(i);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String newValue2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(newValue2, "filterTo(StringBuilder(), predicate).toString()");
        // Input with more than four digits is ignored entirely, e.g. pasting "12345" leaves the
        // state unchanged and calls neither callback.
        if (newValue2.length() <= 4) {
            // The callback receives the value returned by ExpirationDateFieldKt2.padExpiryPart as
            // read back from the state, not the raw filtered digits.
            textState.setValue(ExpirationDateFieldKt2.padExpiryPart(newValue2));
            onValueChange.invoke(textState.getValue());
        }
        // This fires on every change that leaves exactly four digits, including replacing one
        // digit with another, so onComplete can run more than once.
        if (newValue2.length() == 4) {
            onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
