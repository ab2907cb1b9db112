/*
 * Shared singleton three-argument block that takes a modifier and returns z.H_2.g applied to it
 * and to the result of tb.k_2.a, which is built from c() of the tb.o_2 read through tb.q_2.b().
 */
package unnamed;

public final class StatusBarsPaddingModifier6 extends sg.u_2 implements rg.q_2 {
    public static final StatusBarsPaddingModifier6 INSTANCE = new StatusBarsPaddingModifier6();

    public StatusBarsPaddingModifier6() {
        super(3);
    }

    @Override
    public final Object K(Object modifier, Object composerObj, Object num) {
        R.h_2 composed = (R.h_2) modifier;
        G.l_2 composer = (G.l_2) composerObj;
        int i = ComposeHelper.startComposed((Number) num, composed, "$this$composed", composer, -1926572178);
        if (G.n_2.M()) {
            G.n_2.X(-1926572178, i, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }
        R.h_2 paddedModifier = z.H_2.g(composed, tb.k_2.a(((tb.o_2) composer.I(tb.q_2.b())).c(), false, true, false, false, 0.0F, 0.0F, 0.0F, 0.0F, composer, 384, 506));
        if (G.n_2.M()) {
            G.n_2.W();
        }
        // N() closes the group opened by ComposeHelper.startComposed; it has to run before the
        // modifier is returned.
        composer.N();
        return paddedModifier;
    }
}
