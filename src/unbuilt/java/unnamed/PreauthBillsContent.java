/*
 * Composable body for the preauth card bills screen. It calls E.g0_2.a with the background color
 * from the SDK app style, and nests a PreauthCardBillsContent2 lambda built from the captured
 * navigation controller and activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreauthBillsContent extends Lambda implements Function2 {
    public final PreauthCardBillsActivity $activity;
    public final t1.v_2 $navController;

    public PreauthBillsContent(t1.v_2 navController, PreauthCardBillsActivity preauthCardBillsActivity) {
        super(2);
        this.$navController = navController;
        this.$activity = preauthCardBillsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the changed flags permit it and the composer is skipping, the group is skipped and no
        // child content is created.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and trace end are guarded by the same check, so the events stay
                // paired.
                ComposerKt.traceEventStart(1133475877, intValue, -1, "com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (PreauthCardBillsActivity.kt:103)");
            }
            // The background is read from the app style on each composition. The child lambda is
            // remembered through composableLambda under a fixed key, so the same instance survives
            // recomposition.
            E.g0_2.a(null, null, ColorKt.Color(VelvetecSDK.getAppStyle().getBackground()), 0L, null, 0.0f, ComposableLambdaKt.composableLambda(composer, 2039157097, true, new PreauthCardBillsContent2(this.$navController, this.$activity)), composer, 1572864, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
