/*
 * Builds the top bar slot of the mass-pay processing screen. It shows a string resource as the
 * title and passes whether the captured ScrollState has moved away from offset zero.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MassPayProcessingContent extends Lambda implements Function2 {
    public final ScrollState processingState;

    public MassPayProcessingContent(ScrollState processingState) {
        super(2);
        this.processingState = processingState;
    }

    public final void invoke(Composer composer, int i) {
        // Compose can skip the whole body only when the changed bits say nothing requires
        // recomposition and the composer reports that skipping is allowed.
        if ((i & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2032451750, i, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayProcessingScreen.<anonymous> (MassPayProcessingScreen.kt:73)");
        }

        // The top bar is elevated once the content is scrolled
        TopBarKt.TopBar(StringResources_androidKt.stringResource(2131952033, composer, 0), this.processingState.getValue() != 0, 0, null, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

    @Override
    public final Object invoke(Object composer, Object i) {
        this.invoke((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }
}
