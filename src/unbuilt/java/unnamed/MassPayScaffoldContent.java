/*
 * Composes the mass-pay activity's top content. It first calls vb.b_2.a with a value from vb.d_2.e
 * and a value read from E.L_2 through the composer. It then hands MassPayContent, wrapped as a
 * keyed composable lambda, to tb.q_2.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MassPayScaffoldContent extends Lambda implements Function2 {
    public final MassPayActivity activity;

    public MassPayScaffoldContent(MassPayActivity massPayActivity) {
        super(2);
        this.activity = massPayActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole body when the flag bits show no change and the composer can skip.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-421199994, intValue, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayActivity.onCreate.<anonymous>.<anonymous> (MassPayActivity.kt:65)");
            }
            vb.b_2.a(vb.d_2.e(null, composer, 0, 1), E.L_2.a.a(composer, E.L_2.b).c(), false, null, 6, null);
            // composableLambda stores the MassPayContent wrapper in the composer under a fixed key
            // with tracking on, so that key must stay stable.
            tb.q_2.a(false, true, ComposableLambdaKt.composableLambda(composer, 1540618092, true, new MassPayContent(this.activity)), composer, 432, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
