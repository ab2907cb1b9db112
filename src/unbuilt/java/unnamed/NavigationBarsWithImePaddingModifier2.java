/*
 * Runs the same steps as NavigationBarsImePaddingModifier with the same key -849407493 and the
 * same arguments. Two values from composer.I(q_2.b()) are merged by r_2.a and applied to the
 * incoming modifier through k_2.a and H_2.g. The n_2.X and n_2.W trace calls happen only when
 * n_2.M() is true.
 */
package unnamed;

import R.h_2;
import G.Composer;
import G.n_2;
import rg.Function3;
import sg.Lambda;
import tb.k_2;
import tb.o_2;
import tb.q_2;
import tb.r_2;
import z.H_2;

public final class NavigationBarsWithImePaddingModifier2 extends Lambda implements Function3 {
    public static final NavigationBarsWithImePaddingModifier2 INSTANCE = new NavigationBarsWithImePaddingModifier2();

    public NavigationBarsWithImePaddingModifier2() {
        super(3);
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        h_2 $this$composed = (h_2) modifierArg;
        Composer composer2 = (Composer) composerArg;
        int changed = NumberResolver.resolveInt((Number) changedArg, $this$composed, "$this$composed", composer2, -849407493);
        if (n_2.M()) {
            n_2.X(-849407493, changed, -1, "com.google.accompanist.insets.navigationBarsWithImePadding.<anonymous> (Padding.kt:250)");
        }
        o_2.b_2 ime = ((o_2) composer2.I(q_2.b())).b();
        o_2.b_2 navigationBars = ((o_2) composer2.I(q_2.b())).a();
        composer2.e(511388516);
        // A new merged value is built and stored through composer2.H when either input check
        // reports a change or the stored value is Composer.a.a(); otherwise the stored one is
        // reused.
        boolean invalid$iv = composer2.Q(ime) | composer2.Q(navigationBars);
        Object it$iv = composer2.f();
        if (invalid$iv || it$iv == Composer.a.a()) {
            it$iv = r_2.a(ime, navigationBars);
            composer2.H(it$iv);
        }
        composer2.N();
        h_2 padded = H_2.g($this$composed, k_2.a((o_2.b_2) it$iv, true, false, true, true, 0.0F, 0.0F, 0.0F, 0.0F, composer2, 27696, 484));
        if (n_2.M()) {
            n_2.W();
        }
        composer2.N();
        return padded;
    }
}
