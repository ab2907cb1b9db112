/*
 * Composed modifier that reads the c() inset from composer.I(tb.q_2.b()) and returns the receiver
 * with padding from tb.k_2.a applied through z.H_2.g. Nothing is remembered, so tb.k_2.a runs on
 * every call of K.
 */
package unnamed;

public final class StatusBarsPaddingModifier extends sg.u_2 implements rg.q_2 {
    public static final StatusBarsPaddingModifier INSTANCE = new StatusBarsPaddingModifier();

    public StatusBarsPaddingModifier() {
        super(3);
    }

    @Override
    public final Object K(Object obj, Object obj2, Object obj3) {
        R.h_2 composed = (R.h_2) obj;
        G.l_2 composer = (G.l_2) obj2;
        int i = ComposedModifierUtils.beginComposed((Number) obj3, composed, "$this$composed", composer, -1926572178);
        if (G.n_2.M()) {
            G.n_2.X(-1926572178, i, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }
        // Only the second boolean flag is true here, which differs from the navigation-bar
        // modifier's true,false,true,true pattern.
        R.h_2 padded = z.H_2.g(composed, tb.k_2.a(((tb.o_2) composer.I(tb.q_2.b())).c(), false, true, false, false, 0.0f, 0.0f, 0.0f, 0.0f, composer, 384, 506));
        if (G.n_2.M()) {
            G.n_2.W();
        }
        composer.N();
        return padded;
    }
}
