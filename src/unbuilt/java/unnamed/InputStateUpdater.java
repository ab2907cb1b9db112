/*
 * Updates a card number field's validation state whenever the field's focus state arrives. Focused
 * fields get the focused state; unfocused ones get an InputValidation built from the text.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputStateUpdater extends Lambda implements Function1 {
    public final MutableState $textState;
    public final MutableState $validationState;

    public InputStateUpdater(MutableState mutableState, MutableState mutableState2) {
        super(1);
        this.$textState = mutableState;
        this.$validationState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        U.i_2 it = (U.i_2) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        boolean z = true;
        // Empty text counts as neither valid nor invalid.
        boolean z2 = ((CharSequence) this.$textState.getValue()).length() == 0;
        boolean isFocused = it.g();
        MutableState mutableState = this.$validationState;
        Object validationState;
        if (isFocused) {
            validationState = FieldStates.focused;
        } else {
            // The text is flagged invalid only when it is non-empty and fails the card-number
            // check. Empty text gives (true, false), a failing non-empty number gives (false,
            // true), and a passing one gives (false, false).
            if (CardUtils.isValidCardNumber((String) this.$textState.getValue()) || z2) {
                z = false;
            }
            validationState = new InputValidation(z2, z);
        }
        mutableState.setValue(validationState);
        return Unit.INSTANCE;
    }
}
