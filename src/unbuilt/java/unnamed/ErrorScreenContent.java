/*
 * Top-bar slot for the error screen. Unless the group can be skipped, it shows the localized error
 * title and passes a back action that holds the hosting activity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorScreenContent extends Lambda implements Function2 {
    public final ComponentActivity activity;

    public ErrorScreenContent(ComponentActivity componentActivity) {
        super(2);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The body is skipped only when the changed-flag test matches and the composer allows
        // skipping.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1807211447, i, -1, "com.velvetec.ecomsdk.ui.error.ErrorScreen.<anonymous> (ErrorScreen.kt:50)");
            }
            // A new ErrorScreenBackAction holding the activity is made each time this runs. This
            // call passes false and 0 for the second and third arguments, while the other top bars
            // pass a computed flag and an icon id.
            TopBarKt.TopBar(StringResources_androidKt.stringResource(R.string.velvetec_ui_title_error, composer, 0), false, 0, new ErrorScreenBackAction(this.activity), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
