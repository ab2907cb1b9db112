/*
 * Two-argument content block for PreauthCardBillsActivity that builds the save-card navigation
 * host at route "save_card_bills_route", handing it the nav controller and the activity's payment,
 * save-card and analytics view models.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;

public final class PreauthCardBillsContent2 extends sg.u_2 implements rg.p_2 {
    public final t1.v_2 navController;
    public final PreauthCardBillsActivity activity;

    public PreauthCardBillsContent2(t1.v_2 navController, PreauthCardBillsActivity preauthCardBillsActivity) {
        super(2);
        this.navController = navController;
        this.activity = preauthCardBillsActivity;
    }

    @Override
    public final Object s0(Object composer, Object num) {
        G.l_2 composer2 = (G.l_2) composer;
        int iIntValue = ((Number) num).intValue();
        // The body is skipped, and C() called instead, only when the flags masked by 11 equal 2
        // and v() returns true; flags of 2 with v() true skip, while flags of 3 run since 3 & 11
        // is 3.
        if ((iIntValue & 11) != 2 || !composer2.v()) {
            if (G.n_2.M()) {
                G.n_2.X(2039157097, iIntValue, -1, "com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreauthCardBillsActivity.kt:104)");
            }
            SaveCardNavHostKt.navHost("save_card_bills_route", this.navController, PreauthCardBillsActivity._access$getPaymentViewModel(this.activity), PreauthCardBillsActivity._access$getSaveCardViewModel(this.activity), PreauthCardBillsActivity._access$getAnalyticsViewModel(this.activity), null, composer2, 234054);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        } else {
            composer2.C();
        }
        return dg.L_2.a;
    }
}
