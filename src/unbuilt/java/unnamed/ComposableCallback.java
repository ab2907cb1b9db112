/*
 * Restart callback that runs TextComponents.SumText again with the modifier, text and two flag
 * ints captured at construction. It adapts the generic two-argument invoke to a Composer plus an
 * int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableCallback extends Lambda implements Function2 {
    public final Modifier $badgeModifier;
    public final String $text;
    public final int $$changed;
    public final int $$default;

    public ComposableCallback(int changed, int defaults, Modifier modifier, String str) {
        super(2);
        this.$badgeModifier = modifier;
        this.$text = str;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        Modifier badgeModifier = this.$badgeModifier;
        String text = this.$text;
        // Bit 0 is ORed into the saved changed flags before updateChangedFlags, so the rerun
        // always carries that bit. The argument order here differs from the constructor's.
        TextComponents.SumText(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default, composer, badgeModifier, text);
    }
}
