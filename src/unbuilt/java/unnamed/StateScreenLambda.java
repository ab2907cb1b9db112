/*
 * Function object taking a Composer that calls MassPayInputCvvScreen with the captured view model
 * and with the captured flags (bit 0 set) passed through RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StateScreenLambda extends Lambda implements Function2 {
    public final MassPayViewModel state;
    public final int flags;

    public StateScreenLambda(MassPayViewModel state, int flags) {
        super(2);
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer_obj, Object i) {
        Composer composer = (Composer) composer_obj;
        ((Number) i).intValue();
        MassPayInputCvvScreenKt.MassPayInputCvvScreen(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
