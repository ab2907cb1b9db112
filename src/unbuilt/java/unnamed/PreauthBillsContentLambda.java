/*
 * Root content of the pre-authorised card bills activity. Unless composition can skip, it wraps
 * PreauthCardBillsContent for the activity inside SdkTheme. The content goes through
 * composableLambda with a fixed key, so the inner lambda keeps its identity across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PreauthBillsContentLambda extends Lambda implements Function2 {
    public final PreauthCardBillsActivity activity;

    public PreauthBillsContentLambda(PreauthCardBillsActivity preauthCardBillsActivity) {
        super(2);
        this.activity = preauthCardBillsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the changed flags show nothing changed and the composer allows
        // skipping. Otherwise it jumps to the end of the group.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1520463916, intValue, -1, "com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity.onCreate.<anonymous> (PreauthCardBillsActivity.kt:97)");
            }
            // SdkTheme receives false as its first argument. The content lambda is tracked (true)
            // and is built around the same activity on every composition.
            ThemeKt.SdkTheme(false, ComposableLambdaKt.composableLambda(composer, -1739988661, true, new PreauthCardBillsContent(this.activity)), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
