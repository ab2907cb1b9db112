/*
 * Body of the preauth card activity's content. Unless Compose lets the group be skipped, it calls
 * E.g0_2.a with a value built from the SDK app style's background. It also passes a nested
 * PreauthCardSurfaceContent lambda that holds the stored theme object and the activity. Both
 * return paths yield Unit.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.ui.savecard.PreauthCardActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreauthCardContent extends Lambda implements Function2 {
    public final t1.v_2 theme;
    public final PreauthCardActivity activity;

    public PreauthCardContent(t1.v_2 velvetecTheme, PreauthCardActivity preauthCardActivity) {
        super(2);
        this.theme = velvetecTheme;
        this.activity = preauthCardActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ((Number) o1).intValue();
        // The body runs unless the changed-flag test matches and the composer allows skipping.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1858801203, i, -1, "com.velvetec.ecomsdk.ui.savecard.PreauthCardActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (PreauthCardActivity.kt:103)");
            }
            t1.v_2 velvetecTheme = this.theme;
            // The background is read from VelvetecSDK each time the body runs. The nested lambda
            // gets a fixed key and is tracked, so the composer keeps it across recompositions.
            E.g0_2.a(null, null, W.E0_2.b(VelvetecSDK.getAppStyle().getBackground()), 0L, null, 0.0f, ComposableLambdaKt.composableLambda(composer, -1626755209, true, new PreauthCardSurfaceContent(velvetecTheme, this.activity)), composer, 1572864, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
