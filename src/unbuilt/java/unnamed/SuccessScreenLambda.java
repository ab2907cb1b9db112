/*
 * Two-argument composable lambda that draws the success screen's top bar. Its title is the
 * success-header string, and its action wraps the captured activity in a FinishActivityLambda.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import runtime.Composer;
import runtime.ComposerKt;

import resources.StringResourcesKt;

import kotlincore.Unit;

import functions.Function2;

import jvminternal.Lambda;

public final class SuccessScreenLambda extends Lambda implements Function2 {
    public final ComponentActivity activity;

    public SuccessScreenLambda(ComponentActivity componentActivity) {
        super(2);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the masked flags equal 2 and the composer reports it may
        // skip.
        if ((intValue & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-683472866, intValue, -1, "com.velvetec.ecomsdk.ui.success.SuccessScreen.<anonymous> (SuccessScreen.kt:93)");
            }
            // A new FinishActivityLambda is created on every non-skipped call; the title is
            // resolved through the composer each time.
            TopBarKt.TopBar(StringResourcesKt.stringResource(R.string.cd_success_header, composer, 0), false, 0, new FinishActivityLambda(this.activity), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
