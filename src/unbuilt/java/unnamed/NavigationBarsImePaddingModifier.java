/*
 * Composed modifier that pads the incoming modifier using two values read from
 * composer.I(q_2.b()), taken through .b() and .a() and merged by r_2.a. The merged value is stored
 * in the composer and rebuilt only when either input check reports a change or the stored value is
 * Composer.a.a(), so recomposing with the same inputs reuses it. The single INSTANCE is shared
 * because the lambda holds no state.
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

public final class NavigationBarsImePaddingModifier extends Lambda implements Function3 {
    public static final NavigationBarsImePaddingModifier INSTANCE = new NavigationBarsImePaddingModifier();

    public NavigationBarsImePaddingModifier() {
        super(3);
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        h_2 modifier = (h_2) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = NumberResolver.resolveInt((Number) changedArg, modifier, "$this$composed", composer, -849407493);
        if (n_2.M()) n_2.X(-849407493, changed, -1, "com.google.accompanist.insets.navigationBarsWithImePadding.<anonymous> (Padding.kt:250)");
        o_2.b_2 ime = ((o_2) composer.I(q_2.b())).b();
        o_2.b_2 navigationBars = ((o_2) composer.I(q_2.b())).a();
        composer.e(511388516);
        boolean invalid = composer.Q(ime) | composer.Q(navigationBars);
        Object insets = composer.f();
        if (invalid || insets == Composer.a.a()) {
            insets = r_2.a(ime, navigationBars);
            composer.H(insets);
        }
        composer.N();
        // The four boolean flags passed to k_2.a are true, false, true, true, and all four float
        // arguments are 0.
        h_2 padded = H_2.g(modifier, k_2.a((o_2.b_2) insets, true, false, true, true, 0.0F, 0.0F, 0.0F, 0.0F, composer, 27696, 484));
        if (n_2.M()) n_2.W();
        composer.N();
        return padded;
    }
}
