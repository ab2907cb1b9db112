/*
 * Root composable content of the mass pay activity. It wraps the screen in AppTheme and passes a
 * tracked composable lambda that holds MassPayScaffoldContent for the activity. It uses the
 * standard Compose skip and trace guards.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MassPayContent extends Lambda implements Function2 {
    public final MassPayActivity $activity;

    public MassPayContent(MassPayActivity massPayActivity) {
        super(2);
        this.$activity = massPayActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only when the changed mask reports unchanged inputs and the composer allows
        // skipping; otherwise the theme and content are composed again.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(384020701, intValue, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayActivity.onCreate.<anonymous> (MassPayActivity.kt:64)");
            }
            // composableLambda with true is remembered in the composer under its key, so the same
            // lambda object is reused when this content recomposes, rather than a new one each
            // time.
            AppThemeKt.AppTheme(false, ComposableLambdaKt.composableLambda(composer, -421199994, true, new MassPayScaffoldContent(this.$activity)), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer must still move past this group, or later groups would
            // be misread.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
