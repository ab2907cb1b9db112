/*
 * Two-argument composable body that calls ScreenTopBar.content with a title from o0.e_2.a, a flag
 * derived from the theme, a drawable-style id and a NavigateBackAction wrapping the navigator.
 */
package unnamed;

import G.Composer;
import G.ComposerKt;
import dg.Unit;
import rg.Function2;
import sg.Lambda;

public final class CommissionScreenLambda2 extends Lambda implements Function2 {
    public final w.W_2 theme;
    public final t1.l_2 navigator;

    public CommissionScreenLambda2(w.W_2 theme, t1.l_2 navigator) {
        super(2);
        this.theme = theme;
        this.navigator = navigator;
    }

    @Override // Function2
    public final Object s0(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The flags value is masked with 11. For example, 2 gives 2 and, if v() is also true, C()
        // runs and the body returns before ComposerKt.X or the bar call. A value of 3 gives 3 and
        // always reaches the bar.
        if ((intValue & 11) == 2 && composer2.v()) {
            composer2.C();
            return Unit.a;
        }
        if (ComposerKt.M()) {
            ComposerKt.X(569509143, intValue, -1, "com.velvetec.ecomsdk.ui.commission.CommissionScreen.<anonymous> (CommissionScreen.kt:68)");
        }
        String title = o0.e_2.a(2131952033, composer2, 0);
        // The second argument is true for any nonzero theme.l(), and false only when it is 0.
        ScreenTopBar.content(title, theme.l() != 0, 2131231008, new NavigateBackAction(navigator), composer2, 0, 0);
        if (ComposerKt.M()) {
            ComposerKt.W();
        }
        return Unit.a;
    }
}
