/*
 * Function object taking a Composer that calls MassPayContentKt.MassPayContent with the captured
 * flags, theme and view model.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PageContentLambda extends Lambda implements Function2 {
    public final MassPayViewModel pageState;
    public final w.W_2 theme;
    public final int flags;

    public PageContentLambda(int i, w.W_2 preferenceProperty, MassPayViewModel massPayViewModel) {
        super(2);
        this.pageState = massPayViewModel;
        this.theme = preferenceProperty;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj_int) {
        Composer composer = (Composer) obj;
        ((Number) obj_int).intValue();
        // Setting bit 0 of the captured flags before updateChangedFlags asks MassPayContent to
        // recompose rather than skip.
        MassPayContentKt.MassPayContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.theme, composer, this.pageState);
        return Unit.INSTANCE;
    }
}
