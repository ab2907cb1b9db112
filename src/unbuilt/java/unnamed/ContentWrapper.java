/*
 * Re-runs MassPayProcessingScreen for a captured view model. It gives the screen the stored flags
 * with the lowest bit set after updateChangedFlags, and ignores the caller's own int argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentWrapper extends Lambda implements Function2 {
    public final int $flags;
    public final MassPayViewModel $viewModel;

    public ContentWrapper(MassPayViewModel massPayViewModel, int i) {
        super(2);
        this.$viewModel = massPayViewModel;
        // Change flags from the original call.
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        MassPayProcessingScreenKt.MassPayProcessingScreen(this.$viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
