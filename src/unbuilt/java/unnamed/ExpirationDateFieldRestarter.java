/*
 * Stores every argument of one expirationDateField call so that call can be made again with the
 * same values on a new Composer. invoke ignores its integer argument and passes the stored values
 * through in their original order. The first flag word is adjusted before it is passed; the second
 * goes through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ExpirationDateFieldRestarter extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final String $textLength;
    public final androidx.compose.ui.focus.k_2 $requester;
    public final C.w_2 $styles;
    public final C.v_2 $textFieldStyles;
    public final Hg.C_2 $value;
    public final Function1 $leadingIcon;
    public final Function0 $onDone;
    /**
     * $value$iv is the flag word that gets its lowest bit set and goes through updateChangedFlags.
     * $textLength$iv is passed as the last argument as it is.
     */
    public final int $value$iv;
    public final int $textLength$iv;

    /**
     * The parameter names do not match the fields they fill. The assignment order below is what
     * decides which argument lands in which slot.
     */
    public ExpirationDateFieldRestarter(Modifier modifier, String str, androidx.compose.ui.focus.k_2 focusRequester, C.w_2 textFieldColors, C.v_2 textStyle, Hg.C_2 flow, Function1 onPaymentDataFetched, Function0 onPaymentFailure, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$textLength = str;
        this.$requester = focusRequester;
        this.$styles = textFieldColors;
        this.$textFieldStyles = textStyle;
        this.$value = flow;
        this.$leadingIcon = onPaymentDataFetched;
        this.$onDone = onPaymentFailure;
        this.$value$iv = i;
        this.$textLength$iv = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The argument order must match expirationDateField's parameter order exactly, with the
        // composer and the two int words last.
        ExpirationDateFieldKt.expirationDateField(this.$modifier, this.$textLength, this.$requester, this.$styles, this.$textFieldStyles, this.$value, this.$leadingIcon, this.$onDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.$value$iv | 1), this.$textLength$iv);
        return Unit.INSTANCE;
    }
}
