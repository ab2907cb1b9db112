/*
 * Shared singleton three-argument block that shows the error text from string resource 2131951777
 * through TextComponents.FieldErrorTextExtended.
 */
package unnamed;

public final class CardNumberFieldContent2 extends sg.u_2 implements rg.q_2 {
    public static final CardNumberFieldContent2 INSTANCE = new CardNumberFieldContent2();

    public CardNumberFieldContent2() {
        super(3);
    }

    @Override
    public final Object K(Object animatedVisibilityScope, Object composer, Object num) {
        u.g_2 AnimatedVisibility = (u.g_2) animatedVisibilityScope;
        G.l_2 composer2 = (G.l_2) composer;
        int intValue = ((Number) num).intValue();
        // The first argument must be a u.g_2 receiver and is checked by name with sg.t_2.h; the
        // third supplies the flags handed to G.n_2.X, which runs only when G.n_2.M() is true.
        sg.t_2.h(AnimatedVisibility, "$this$AnimatedVisibility");
        if (G.n_2.M()) {
            G.n_2.X(906043482, intValue, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$CardNumberFieldExtended1Kt.lambda-4.<anonymous> (CardNumberFieldExtended1.kt:228)");
        }
        TextComponents.FieldErrorTextExtended(0, 2, composer2, null, o0.e_2.a(2131951777, composer2, 0));
        if (G.n_2.M()) {
            G.n_2.W();
        }
        return dg.L_2.a;
    }
}
