/*
 * Composable content, shared through the single INSTANCE, that draws a caption label. The label's
 * text comes from o0.e_2.a with a fixed resource number, and its modifier comes from z.V_2.y
 * applied to R.h_2.l.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CvvFieldPreviewContent2 extends Lambda implements Function2 {

    public static final CvvFieldPreviewContent2 INSTANCE = new CvvFieldPreviewContent2();

    public CvvFieldPreviewContent2() {
        super(2);
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int changed = ((Number) $changed).intValue();
        // When changed & 11 equals 2 and composer.v() returns true, only C() runs and no label is
        // drawn. For example, changed = 2 takes this branch, while changed = 3 gives 3 & 11 = 3
        // and draws.
        if ((changed & 11) == 2 && $composer2.v()) {
            $composer2.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(178262557, changed, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$CvvFieldExtended1Kt.lambda-1.<anonymous> (CvvFieldExtended1.kt:136)");
            }
            // CaptionLabel takes the two flag ints first, then the composer, the modifier and the
            // text.
            TextLabelsKt.CaptionLabel(6, 0, $composer2, z.V_2.y(R.h_2.l, null, false, 3, null), o0.e_2.a(2131952015, $composer2, 0));
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return Unit.INSTANCE;
    }

}
