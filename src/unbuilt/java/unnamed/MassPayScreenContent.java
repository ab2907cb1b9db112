/*
 * Composes the mass-pay processing screen for an activity. It fetches the activity's view model
 * through MassPayActivity's static accessor and passes it to MassPayProcessingScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MassPayScreenContent extends Lambda implements Function2 {
    public final MassPayActivity activity;

    public MassPayScreenContent(MassPayActivity massPayActivity) {
        super(2);
        this.activity = massPayActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped entirely when the flag bits report no change and skipping is
        // allowed; in that case the view model is not fetched.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(59906472, intValue, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MassPayActivity.kt:70)");
            }
            // The view model is looked up each time this body composes rather than being stored in
            // the lambda. The screen is then called with flag value 8.
            MassPayViewModel viewModel = MassPayActivity._access$getMassPayViewModel(this.activity);
            MassPayProcessingScreenKt.MassPayProcessingScreen(viewModel, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
