/*
 * Captures a nav controller, the card-input view model, two payment view models and changed, and
 * runs paymentDetailsScreen with them each time s0 is called. s0 casts its first argument to G.l_2
 * and only unboxes the second. changed goes through G.l0_2.a with its lowest bit set.
 */
package unnamed;

public final class CardInputWrapper extends sg.u_2 implements rg.p_2 {
    public final t1.l_2 navController;
    public final CardInputViewModel cardInputViewModel;
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 reportingViewModel;
    public final int changed;

    public CardInputWrapper(t1.l_2 navController, CardInputViewModel cardInputViewModel, PaymentViewModel paymentViewModel, PaymentViewModel2 reportingViewModel, int changed) {
        super(2);
        this.navController = navController;
        this.cardInputViewModel = cardInputViewModel;
        this.paymentViewModel = paymentViewModel;
        this.reportingViewModel = reportingViewModel;
        this.changed = changed;
    }

    @Override
    public final Object s0(Object p0, Object p1) {
        ((Number) p1).intValue();
        PaymentDetailsScreenKt.paymentDetailsScreen(this.navController, this.cardInputViewModel, this.paymentViewModel, this.reportingViewModel, (G.l_2) p0, G.l0_2.a(this.changed | 1));
        return dg.L_2.a;
    }
}
