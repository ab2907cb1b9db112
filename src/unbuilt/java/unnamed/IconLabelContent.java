/*
 * Composable restart body that calls CardNumberFieldKt.IconLabel again with the captured label id,
 * enabled flag and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IconLabelContent extends Lambda implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    /**
     * Nullable boxed id, passed on as it is, so IconLabel must accept null.
     */
    public final Integer $labelId;

    public IconLabelContent(Integer num, boolean z, int i) {
        super(2);
        this.$labelId = num;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, as Compose restart lambdas
        // do; the passed int is not used.
        CardNumberFieldKt.IconLabel(this.$labelId, this.$enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
