/*
 * Composed modifier that pads its receiver using two inset values, b() and a(), both read from
 * composer.I(tb.q_2.b()). Their combination from tb.r_2.a is stored in the composer's slot and
 * rebuilt only when either input changes. The receiver is then padded through z.H_2.g with the
 * result of tb.k_2.a.
 */
package unnamed;

public final class NavigationBarsWithImePaddingModifier extends sg.u_2 implements rg.q_2 {
    public static final NavigationBarsWithImePaddingModifier INSTANCE = new NavigationBarsWithImePaddingModifier();

    public NavigationBarsWithImePaddingModifier() {
        super(3);
    }

    @Override
    public final Object K(Object obj, Object obj2, Object obj3) {
        R.h_2 composed = (R.h_2) obj;
        G.l_2 composer = (G.l_2) obj2;
        int i = ComposedModifierUtils.beginComposed((Number) obj3, composed, "$this$composed", composer, -849407493);
        if (G.n_2.M()) {
            G.n_2.X(-849407493, i, -1, "com.google.accompanist.insets.navigationBarsWithImePadding.<anonymous> (Padding.kt:250)");
        }
        tb.o_2.b_2 navigationInsets = ((tb.o_2) composer.I(tb.q_2.b())).b();
        tb.o_2.b_2 imeInsets = ((tb.o_2) composer.I(tb.q_2.b())).a();
        composer.e(511388516);
        // Both Q checks are evaluated with a non-short-circuit |, so each input is recorded even
        // when the first has already changed.
        boolean changed = composer.Q(navigationInsets) | composer.Q(imeInsets);
        Object remembered = composer.f();
        // The value is recomputed when either input changed or the slot holds G.l_2.a.a(). In
        // every other case the stored object is reused, so tb.r_2.a is not called again.
        if (changed || remembered == G.l_2.a.a()) {
            remembered = tb.r_2.a(navigationInsets, imeInsets);
            composer.H(remembered);
        }
        composer.N();
        R.h_2 padded = z.H_2.g(composed, tb.k_2.a((tb.o_2.b_2) remembered, true, false, true, true, 0.0f, 0.0f, 0.0f, 0.0f, composer, 27696, 484));
        if (G.n_2.M()) {
            G.n_2.W();
        }
        composer.N();
        return padded;
    }
}
