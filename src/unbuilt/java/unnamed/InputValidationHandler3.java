/*
 * Reacts to a focus change on an expiry field. It records whether the field is focused and picks
 * the label style to show. A focused field always gets HintTextStyle, and an unfocused one gets an
 * InputLabelStyle built from the current text in textState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputValidationHandler3 extends Lambda implements Function1 {

    public final MutableState focusedState;
    public final MutableState validationState;
    public final MutableState textState;

    public InputValidationHandler3(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        super(1);
        this.focusedState = mutableState;
        this.validationState = mutableState2;
        this.textState = mutableState3;
    }

    @Override
    public final Object invoke(Object focusState) {
        U.i_2 it = (U.i_2) focusState;
        Intrinsics.checkNotNullParameter(it, "it");
        // The focused flag is written before the style, so both states change within a single
        // invoke.
        this.focusedState.setValue(Boolean.valueOf(it.g()));
        MutableState $this$invoke_u24lambda_u2d1 = this.validationState;
        LabelStyle labelStyle;
        if (it.g()) {
            labelStyle = HintTextStyle.INSTANCE;
        } else {
            int length = ((CharSequence) this.textState.getValue()).length();
            boolean isEmpty = length == 0;
            // Empty text gives InputLabelStyle(true, false), and text that fails isValidExpiry
            // gives (false, true). Valid text gives (false, false), so the second flag is never
            // true for an empty field.
            labelStyle = new InputLabelStyle(isEmpty, !isEmpty && !CardUtils.isValidExpiry((String) this.textState.getValue()));
        }
        $this$invoke_u24lambda_u2d1.setValue(labelStyle);
        return Unit.INSTANCE;
    }
}
