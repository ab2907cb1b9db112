/*
 * Two-argument callback that re-invokes SuccessScreenKt.SuccessScreenContent with the state, bill
 * and both view models captured at construction; the second argument is read as a number and
 * discarded.
 */
package unnamed;

import com.velvetec.ecomsdk.data.Bill;

public final class BillSaveCardContent extends sg.u_2 implements rg.p_2 {
    public final w.W_2 state;
    public final Bill bill;
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 analyticsViewModel;
    public final int changed;

    public BillSaveCardContent(w.W_2 w_2, Bill bill, PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2, int i) {
        super(2);
        this.state = w_2;
        this.bill = bill;
        this.paymentViewModel = paymentViewModel;
        this.analyticsViewModel = paymentViewModel2;
        this.changed = i;
    }

    @Override
    public final Object s0(Object composer, Object num) {
        G.l_2 composer2 = (G.l_2) composer;
        ((Number) num).intValue();
        // The stored changed flags get bit 1 or-ed in before passing through G.l0_2.a.
        SuccessScreenKt.SuccessScreenContent(this.state, this.bill, this.paymentViewModel, this.analyticsViewModel, composer2, G.l0_2.a(this.changed | 1));
        return dg.L_2.a;
    }
}
