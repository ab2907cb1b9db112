/*
 * Sets up the token payment screen. It makes a nav controller through ub.e_2.a with no extra
 * entries and calls vb.b_2.a with a value from E.L_2. It then hosts TokenPaymentScreenHost with
 * that controller and the activity inside tb.q_2.a. The body is skipped when the masked int equals
 * 2 and composer.v() holds.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity;

public final class TokenPaymentScreenContent2 extends sg.u_2 implements rg.p_2 {
    public final TokenPaymentActivity activity;

    public TokenPaymentScreenContent2(TokenPaymentActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object s0(Object p0, Object p1) {
        G.l_2 composer = (G.l_2) p0;
        int iIntValue = ((Number) p1).intValue();
        if ((iIntValue & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(421502603, iIntValue, -1, "com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity.onCreate.<anonymous>.<anonymous> (TokenPaymentActivity.kt:97)");
            }
            // The controller made here is handed only to TokenPaymentScreenHost, which is built in
            // the same run.
            t1.v_2 navController = ub.e_2.a(new t1.C_2[0], composer, 8);
            vb.b_2.a(vb.d_2.e(null, composer, 0, 1), E.L_2.a.a(composer, E.L_2.b).c(), false, null, 6, null);
            tb.q_2.a(false, true, N.c_2.b(composer, 1339951729, true, new TokenPaymentScreenHost(navController, this.activity)), composer, 432, 1);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
