/*
 * Recompose callback for PaymentField. It keeps the modifier, focus requester, text, change
 * handler and two ints from one call, and replays that call with the new composer when Compose
 * restarts the scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PaymentFieldLambda extends Lambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final int mask;
    public final int flags;
    public final FocusRequester focusRequester;
    public final Modifier modifier;

    /**
     * The stored values go to PaymentField in this constructor order, not in the order the fields
     * are declared.
     */
    public PaymentFieldLambda(Modifier modifier, FocusRequester focusRequester, String str, Function1 function1, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.text = str;
        this.onValueChange = function1;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored. The stored flags get bit 1 set through updateChangedFlags,
        // and mask is passed through unchanged.
        PaymentFieldKt.PaymentField(this.modifier, this.focusRequester, this.text, this.onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
