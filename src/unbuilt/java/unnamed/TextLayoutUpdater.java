/*
 * Layout callback that stores a size from the given layout coordinates into the captured state, on
 * every call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextLayoutUpdater extends Lambda implements Function1 {
    public final MutableState $textLayout$delegate;

    public TextLayoutUpdater(MutableState mutableState) {
        super(1);
        this.$textLayout$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        j0.r_2 coordinates = (j0.r_2) obj;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        // Each call overwrites the stored value with LayoutSize.box of D0.p_2.f(coordinates.a()),
        // so the state holds only the latest result.
        this.$textLayout$delegate.setValue(LayoutSize.box(D0.p_2.f(coordinates.a())));
        return Unit.INSTANCE;
    }

}
