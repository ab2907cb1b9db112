/*
 * Stores the arguments of one TextComponents.TextBody call and makes that call again on a given
 * Composer. Those arguments are a modifier, a string, a long and two flag words. The integer
 * passed to invoke is read and discarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ParameterizedComposableLambda extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final String $value;
    public final long $visibilityAnimationDurationMillis;
    public final int $changed;
    public final int $default;

    public ParameterizedComposableLambda(Modifier modifier, String str, long j, int i, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$value = str;
        this.$visibilityAnimationDurationMillis = j;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Only $changed gets its lowest bit set and goes through updateChangedFlags, while
        // $default is passed on as it is.
        TextComponents.TextBody(this.$modifier, this.$value, this.$visibilityAnimationDurationMillis, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
