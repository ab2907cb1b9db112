/*
 * Shared stateless instance that, given a modifier, composer and change count, returns the
 * modifier combined through z.H_2.g with padding built by tb.k_2.a from the c() value of the
 * tb.o_2 read through composer.I.
 */
package unnamed;

public final class StatusBarsPaddingModifier extends sg.u_2 implements rg.q_2 {
    public static final StatusBarsPaddingModifier INSTANCE = new StatusBarsPaddingModifier();

    public StatusBarsPaddingModifier() {
        super(3);
    }

    @Override
    public final Object K(Object p1, Object p2, Object p3) {
        R.h_2 modifier = (R.h_2) p1;
        G.l_2 composer = (G.l_2) p2;
        int changed = ComposedStart.begin((Number) p3, modifier, "$this$composed", composer, -1926572178);
        if (G.n_2.M()) {
            G.n_2.X(-1926572178, changed, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }
        modifier = z.H_2.g(modifier, tb.k_2.a(((tb.o_2) composer.I(tb.q_2.b())).c(), false, true, false, false, 0.0F, 0.0F, 0.0F, 0.0F, composer, 384, 506));
        if (G.n_2.M()) {
            G.n_2.W();
        }
        // This N() runs on every path before the return, after ComposedStart.begin.
        composer.N();
        return modifier;
    }
}
