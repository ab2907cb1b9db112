/*
 * Recompose callback for the CVV field. It keeps every argument of one CvvField call and, when
 * Compose restarts the scope, calls CvvField again with the same values and the new composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InputFieldLambda extends Lambda implements Function2 {
    public final C.w_2 colors;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final int mask;
    public final Modifier modifier;
    public final C.v_2 style;
    public final String text;
    public final int flags;
    public final Function0 trailingAction;
    public final FocusRequester focusRequester;

    /**
     * Order matters: function0 becomes trailingAction and function02 becomes onClick, and invoke
     * passes them to CvvField in that order.
     */
    public InputFieldLambda(Modifier modifier, String str, FocusRequester focusRequester, C.w_2 colors, C.v_2 style, Function1 function1, Function0 function0, Function0 function02, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.text = str;
        this.focusRequester = focusRequester;
        this.colors = colors;
        this.style = style;
        this.onValueChange = function1;
        this.trailingAction = function0;
        this.onClick = function02;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is read but ignored. The flags passed on are recomputed from the stored
        // flags with bit 1 set through updateChangedFlags, and mask is passed through unchanged.
        CvvFieldKt.CvvField(this.modifier, this.text, this.focusRequester, this.colors, this.style, this.onValueChange, this.trailingAction, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
