/*
 * Top composable lambda of the token payment activity. It calls the theme function in ThemeKt with
 * false and a content lambda built by N.c_2.b around a TokenPaymentScreenContent2 for the captured
 * activity.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity;

// Wraps the token payment screen in the SDK theme.
public final class TokenPaymentContent extends sg.u_2 implements rg.p_2 {
    public final TokenPaymentActivity $activity;

    public TokenPaymentContent(TokenPaymentActivity tokenPaymentActivity) {
        super(2);
        this.$activity = tokenPaymentActivity;
    }

    @Override
    public final Object s0(Object composerArg, Object changedArg) {
        G.l_2 composer = (G.l_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // With changed = 2, 2 & 11 gives 2. If composer.v() also returns true, only composer.C()
        // runs and the theme function is not called.
        if ((intValue & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(1767293410, intValue, -1, "com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity.onCreate.<anonymous> (TokenPaymentActivity.kt:96)");
            }
            ThemeKt.VelvetecSdkTheme(false, N.c_2.b(composer, 421502603, true, new TokenPaymentScreenContent2(this.$activity)), composer, 48, 1);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }

}
