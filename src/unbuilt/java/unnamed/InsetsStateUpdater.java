/*
 * Stores a height derived from each incoming j0.r_2 value into a Compose state. The value of
 * it.a() goes through D0.p_2.f and then HeightValues.of before being set, replacing the previous
 * height.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsetsStateUpdater extends Lambda implements Function1 {
    public final MutableState $insetsState;

    public InsetsStateUpdater(MutableState mutableState) {
        super(1);
        this.$insetsState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        j0.r_2 it = (j0.r_2) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.$insetsState.setValue(HeightValues.of(D0.p_2.f(it.a())));
        return Unit.INSTANCE;
    }
}
