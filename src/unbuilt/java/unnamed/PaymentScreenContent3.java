/*
 * Recomposition lambda that calls MassPayProcessingScreenContent again with the captured nav
 * controller, view model and stored changed flags. The changed value given to s0 is read but not
 * passed on.
 */
package unnamed;

// Recomposition lambda for the mass pay processing screen content.
public final class PaymentScreenContent3 extends sg.u_2 implements rg.p_2 {
    public final w.W_2 $pushPassBill;
    public final PayBillsViewModel $resolveButtonState;
    public final int $f$default;

    public PaymentScreenContent3(int changed, w.W_2 navController, PayBillsViewModel payBillsViewModel) {
        super(2);
        this.$pushPassBill = navController;
        this.$resolveButtonState = payBillsViewModel;
        this.$f$default = changed;
    }

    @Override
    public final Object s0(Object composerArg, Object changedArg) {
        G.l_2 composer = (G.l_2) composerArg;
        ((Number) changedArg).intValue();
        w.W_2 navController = $pushPassBill;
        PayBillsViewModel payBillsViewModel = $resolveButtonState;
        // G.l0_2.a receives the stored flags with bit 0 set. A stored value of 8 becomes 9, while
        // 9 stays 9.
        MassPayProcessingScreenKt.MassPayProcessingScreenContent(G.l0_2.a($f$default | 1), navController, composer, payBillsViewModel);
        return dg.L_2.a;
    }
}
