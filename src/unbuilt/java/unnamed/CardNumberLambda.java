/*
 * Composable lambda taking a composer and changed flags that emits no content. It only calls the
 * G.n_2.X and G.n_2.W hooks while G.n_2.M() returns true.
 */
package unnamed;

// Empty composable lambda.
public final class CardNumberLambda extends sg.u_2 implements rg.p_2 {
    public static final CardNumberLambda INSTANCE = new CardNumberLambda();

    public CardNumberLambda() {
        super(2);
    }

    @Override
    public final Object s0(Object composerArg, Object changedArg) {
        G.l_2 composer2 = (G.l_2) composerArg;
        int i = ((Number) changedArg).intValue();
        // With changed = 6, 6 & 11 is 2. If composer.v() is also true, only composer.C() runs and
        // the hooks are skipped.
        if ((i & 11) == 2 && composer2.v()) {
            composer2.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(-2103479423, i, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$CardNumberFieldExtended1Kt.lambda-3.<anonymous> (CardNumberFieldExtended1.kt:193)");
            }
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
