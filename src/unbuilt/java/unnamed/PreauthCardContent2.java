/*
 * Top-level content for the preauth card activity. Each composition remembers a navigation
 * controller and sets the system UI through vb.b_2.a, using a color from the current Material
 * theme. It then provides window insets around a PreauthCardContent built from that controller and
 * the activity.
 */
package unnamed;

import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.google.accompanist.insets.WindowInsetsKt;
import com.google.accompanist.systemuicontroller.SystemUiControllerKt;
import com.velvetec.ecomsdk.ui.savecard.PreauthCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreauthCardContent2 extends Lambda implements Function2 {
    public final PreauthCardActivity activity;

    public PreauthCardContent2(PreauthCardActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skipped when the masked flags equal 2 and the composer is skipping; the remembered
        // controller stays in place.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-505904295, $changed, -1, "com.velvetec.ecomsdk.ui.savecard.PreauthCardActivity.onCreate.<anonymous>.<anonymous> (PreauthCardActivity.kt:98)");
        }
        // Created before the content lambda because PreauthCardContent needs it; since it is
        // remembered, the same controller survives recomposition.
        NavHostController rememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer, 8);
        vb.b_2.a(SystemUiControllerKt.rememberSystemUiController(null, $composer, 0, 1), MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable).c(), false, null, 6, null);
        // composableLambda ties the content to a fixed key in this composer. The controller passed
        // in is the remembered one, so recomposing this body does not replace it.
        WindowInsetsKt.ProvideWindowInsets(false, true, ComposableLambdaKt.composableLambda($composer, 1858801203, true, new PreauthCardContent(rememberNavController, this.activity)), $composer, 432, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
