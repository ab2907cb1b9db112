/*
 * Two-argument lambda that calls CardNumberField again with every captured argument and the
 * supplied composer. The constructor only stores values, and invoke forwards them by position, so
 * the field order must stay aligned with CardNumberField's parameter list.
 */
package unnamed;

import runtime.ChangedFlags;
import runtime.Composer;

import modifier.Modifier;

import androidx.compose.ui.focus.k_2;

import kotlincore.Unit;

import functions.ActionHandler;
import functions.Function2;
import functions.FinishCallback;

import textinput.TextFieldColors;
import textinput.TextFieldStyle;

import jvminternal.Lambda;

public final class TextFieldLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final k_2 focusManager;
    public final TextFieldColors colors;
    public final TextFieldStyle style;
    public final ActionHandler onValueChange;
    public final FinishCallback onClear;
    public final ActionHandler onDone;
    public final FinishCallback onLeadingClick;
    /**
     * ORed with 1 and passed through updateChangedFlags on each call; for example, 8 is forwarded
     * as the update of 9.
     */
    public final int changedFlags;
    /**
     * Passed to CardNumberField unchanged on every call.
     */
    public final int defaultFlags;

    public TextFieldLambda(Modifier modifier, String str, k_2 focusManager, TextFieldColors colors, TextFieldStyle style, ActionHandler onValueChange, FinishCallback onClear, ActionHandler onDone, FinishCallback onLeadingClick, int changedFlags, int defaultFlags) {
        super(2);

        this.modifier = modifier;
        this.text = str;
        this.focusManager = focusManager;
        this.colors = colors;
        this.style = style;
        this.onValueChange = onValueChange;
        this.onClear = onClear;
        this.onDone = onDone;
        this.onLeadingClick = onLeadingClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The text, focus manager, colors, style and callbacks are forwarded exactly as captured;
        // changing any of them requires building a new lambda.
        CardNumberField.CardNumberField(this.modifier, this.text, this.focusManager, this.colors, this.style, this.onValueChange, this.onClear, this.onDone, this.onLeadingClick, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
