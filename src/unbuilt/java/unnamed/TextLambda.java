/*
 * Recompose callback for DescriptionText. It keeps a modifier, a text and two ints, and reissues
 * the same DescriptionText call with the new composer when the scope restarts.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextLambda extends Lambda implements Function2 {
    public final String text;
    public final int flags;
    public final Modifier modifier;
    public final int mask;

    /**
     * The constructor takes the ints first. invoke passes them on as flags with bit 1 set through
     * updateChangedFlags, then mask, then composer, modifier and text.
     */
    public TextLambda(int i, int i2, Modifier modifier, String str) {
        super(2);
        this.modifier = modifier;
        this.text = str;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        String str = this.text;
        TextComponents.DescriptionText(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask, (Composer) obj, modifier, str);
        return Unit.INSTANCE;
    }
}
