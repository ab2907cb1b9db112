/*
 * Two-argument callback that holds every argument of one CardNumberFieldKt.CardNumberField call,
 * from modifier and text through two pairs of change and complete callbacks, and replays that call
 * when invoked.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public final class ExpirationDateFieldContent2 extends sg.u_2 implements rg.p_2 {
    public final R.h_2 modifier;
    public final String value;
    public final FocusRequester focusRequester;
    public final C.w_2 keyboardOptions;
    public final C.v_2 keyboardActions;
    public final rg.l_2 onValueChange;
    public final rg.a_2 onComplete;
    public final rg.l_2 onSecondValueChange;
    public final rg.a_2 onSecondComplete;
    /**
     * Flags of the captured call; bit 1 is or-ed in before G.l0_2.a on replay.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of the replayed call.
     */
    public final int defaults;

    public ExpirationDateFieldContent2(R.h_2 modifier, String str, FocusRequester focusRequester, C.w_2 keyboardOptions, C.v_2 keyboardActions, rg.l_2 function1, rg.a_2 finishCallback, rg.l_2 function12, rg.a_2 finishCallback2, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.value = str;
        this.focusRequester = focusRequester;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.onValueChange = function1;
        this.onComplete = finishCallback;
        this.onSecondValueChange = function12;
        this.onSecondComplete = finishCallback2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object s0(Object obj, Object obj2) {
        G.l_2 composer = (G.l_2) obj;
        ((Number) obj2).intValue();
        // The second argument is read as a Number, but its value is not used.
        CardNumberFieldKt.CardNumberField(this.modifier, this.value, this.focusRequester, this.keyboardOptions, this.keyboardActions, this.onValueChange, this.onComplete, this.onSecondValueChange, this.onSecondComplete, composer, G.l0_2.a(this.changed | 1), this.defaults);
        return dg.L_2.a;
    }
}
