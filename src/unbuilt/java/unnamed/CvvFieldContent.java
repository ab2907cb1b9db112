/*
 * Composable lambda that passes the captured content callback and the cached
 * ComposeLambdaCache.composableLambda2 to F_2.a, or calls composer.C() when the changed flags and
 * composer.v() signal a skip.
 */
package unnamed;

import E.F_2;
import G.Composer;
import G.n_2;
import dg.Unit;
import rg.Function0;
import rg.Function2;
import sg.Lambda;

public final class CvvFieldContent extends Lambda implements Function2 {
    public final int $$changed;
    public final Function0 $content;

    public CvvFieldContent(Function0 content, int i) {
        super(2);
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (!((changed & 11) == 2 && composer.v())) {
            if (n_2.M()) n_2.X(1211952634, changed, -1, "com.velvetec.ecomsdk.ui.components.input.card.CvvFieldExtended1.<anonymous>.<anonymous>.<anonymous> (CvvFieldExtended1.kt:142)");
            // The flags for F_2.a take the outer changed value shifted right by 21, masked with
            // 14, then combined with 0x6000; an outer value with bit 22 set contributes 2.
            F_2.a(this.$content, null, false, null, ComposeLambdaCache.composableLambda2, composer, (this.$$changed >> 21 & 14) | 0x6000, 14);
            if (n_2.M()) n_2.W();
        } else {
            composer.C();
        }
        return Unit.INSTANCE;
    }
}
