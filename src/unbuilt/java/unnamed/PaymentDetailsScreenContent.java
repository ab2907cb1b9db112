/*
 * Draws the payment-details top bar with a resource title. Its second argument is true whenever
 * scrollState.l() is nonzero, and its action is FinishActivityRef on the captured activity. The
 * body is skipped and only composer.C() runs when the masked int equals 2 and composer.v() is
 * true. The G.n_2 X/W pair runs only when M() is true.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class PaymentDetailsScreenContent extends sg.u_2 implements rg.p_2 {
    public final w.W_2 scrollState;
    public final ComponentActivity activity;

    public PaymentDetailsScreenContent(w.W_2 scrollState, ComponentActivity activity) {
        super(2);
        this.scrollState = scrollState;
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
                G.n_2.X(271742539, iIntValue, -1, "com.velvetec.ecomsdk.ui.card.paymentDetails.PaymentDetailsScreen.<anonymous> (PaymentDetailsScreen.kt:69)");
            }
            TopBarKt.TopBar(o0.e_2.a(2131952033, composer, 0), this.scrollState.l() != 0, 0, new FinishActivityRef(this.activity), composer, 0, 4);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
