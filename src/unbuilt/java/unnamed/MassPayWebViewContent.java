/*
 * Content slot that receives padding values and renders the mass-pay web screen for a captured
 * view model, with trace events around the call when tracing is on.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MassPayWebViewContent extends Lambda implements Function3 {
    public final MassPayViewModel $viewModel;

    public MassPayWebViewContent(MassPayViewModel massPayViewModel) {
        super(3);
        this.$viewModel = massPayViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues innerPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "it");
        // Uses mask 81 and expects 16, unlike the mask 11 used where a lambda takes only a
        // composer. On a match with skipping allowed, nothing is composed.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1489090285, intValue, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayWebViewScreen.<anonymous> (MassPayWebViewScreen.kt:63)");
            }
            z.V_2.i(Modifier.Companion, 1.0f);
            // Passes the captured view model to MassPayWebScreenContent with flag value 8.
            MassPayWebScreens.MassPayWebScreenContent(this.$viewModel, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
