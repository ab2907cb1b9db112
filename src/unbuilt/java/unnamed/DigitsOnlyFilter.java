/*
 * Filters text input for a field of at most three characters. It keeps only the digits, stores
 * them in a state and reports them, then signals completion when the raw input is exactly three
 * characters long.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DigitsOnlyFilter extends Lambda implements Function1 {
    public final MutableState<String> $filteredState;
    public final Function0 $onComplete;
    public final Function1 $onValueChanged;

    public DigitsOnlyFilter(MutableState<String> mutableState, Function1 function1, Function0 function0) {
        super(1);
        this.$filteredState = mutableState;
        this.$onValueChanged = function1;
        this.$onComplete = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "value");
        // Input longer than three characters is dropped without touching the state, so the field
        // keeps its last value; for example, "1234" changes nothing.
        if (str.length() <= 3) {
            MutableState<String> mutableState = this.$filteredState;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "filterTo(StringBuilder(), predicate).toString()");
            mutableState.setValue(sb2);
            // The callback receives the value read back from the state, which is the filtered
            // digits, not the raw input.
            this.$onValueChanged.invoke(this.$filteredState.getValue());
        }
        // Length is tested on the raw text, so "12a" still fires onComplete even though only "12"
        // was stored.
        if (str.length() == 3) {
            this.$onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
