/*
 * Draws the save-card details form as a three-argument callback. It takes a z.J_2, a composer and
 * the change bits and, unless the body is skipped, calls SaveCardDetailsForm with the stored
 * enabled flag, controller, form view model, payment view model and analytics view model.
 */
package unnamed;

public final class SaveCardDetailsContentLambda extends sg.u_2 implements rg.q_2 {

    public final boolean enabled;

    public final w.W_2 controller;

    public final CardFormViewModel state;

    public final PaymentViewModel paymentViewModel;

    public final AnalyticsViewModel analyticsViewModel;

    public final int changedBits;

    public SaveCardDetailsContentLambda(final boolean enabled, final w.W_2 controller, final CardFormViewModel state, final PaymentViewModel paymentViewModel, final AnalyticsViewModel analyticsViewModel, final int changedBits) {
        super(3);
        this.enabled = enabled;
        this.controller = controller;
        this.state = state;
        this.paymentViewModel = paymentViewModel;
        this.analyticsViewModel = analyticsViewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object K(final Object obj, final Object obj2, final Object obj3) {
        final z.J_2 it = (z.J_2) obj;
        final G.l_2 $composer = (G.l_2) obj2;
        final int $changed = ((Number) obj3).intValue();
        // it must be non-null, although its value is not used otherwise.
        sg.t_2.h(it, "it");
        // Drawing is skipped only when bits 0, 4 and 6 of $changed read exactly 0b10000 and v() is
        // true; $changed 16 can skip, while $changed 17 always draws.
        if (($changed & 0b1010001) == 0b10000 && $composer.v()) {
            $composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(-1926578104, $changed, -1, "com.velvetec.ecomsdk.ui.savecard.saveCardDetails.SaveCardDetailsScreen.<anonymous> (SaveCardDetailsScreen.kt:68)");
            }
            // Only the low four bits of changedBits are kept before the fixed bits
            // 0b1001001000000000 are added; for changedBits 6 the value is 6 | 0x9200.
            SaveCardDetailsContent.SaveCardDetailsForm(this.enabled, this.controller, this.state, this.paymentViewModel, this.analyticsViewModel, $composer, this.changedBits & 0b1110 | 0b1001001000000000);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
