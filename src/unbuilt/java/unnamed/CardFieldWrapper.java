/*
 * Re-invokes CardMaskInfo with a stored text style, help text and the changed and default flag
 * ints, as the (composer, int) restart function of a recompose scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardFieldWrapper extends Lambda implements Function2 {
    public final R.h_2 $customTextStyle;
    public final String $helpText;
    public final int $$changed;
    public final int $$default;

    public CardFieldWrapper(int i, int i2, R.h_2 textStyle, String str) {
        super(2);
        this.$customTextStyle = textStyle;
        this.$helpText = str;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        R.h_2 textStyle = this.$customTextStyle;
        String str = this.$helpText;
        // The default flags are passed unchanged, while the changed flags get their lowest bit set
        // and go through updateChangedFlags; the int argument to invoke is discarded.
        CardMaskInfoKt.CardMaskInfo(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default, composer, textStyle, str);
        return Unit.INSTANCE;
    }
}
