/*
 * Adapts the stored bill and view models into a two-argument call. The first argument is cast to a
 * composer, the second is read as a Number and then ignored, and BillScreen.Content renders with
 * them.
 */
package unnamed;

import com.velvetec.ecomsdk.data.Bill;

public final class BillContent extends sg.u_2 implements rg.p_2 {
    public final Bill bill;
    public final PaymentViewModel paymentViewModel;
    public final AnalyticsViewModel analyticsViewModel;
    public final int changedFlags;

    public BillContent(Bill bill, PaymentViewModel payment, AnalyticsViewModel analytics, int changed) {
        super(2);
        this.bill = bill;
        paymentViewModel = payment;
        analyticsViewModel = analytics;
        changedFlags = changed;
    }

    @Override
    public final Object s0(Object p1, Object p2) {
        G.l_2 composer = (G.l_2) p1;
        ((Number) p2).intValue();
        // changedFlags | 1 sets the lowest bit on every call, whatever value was stored at
        // construction.
        BillScreen.Content(bill, paymentViewModel, analyticsViewModel, composer, G.l0_2.a(changedFlags | 1));
        return dg.L_2.a;
    }
}
