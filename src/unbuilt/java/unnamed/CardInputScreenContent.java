/*
 * Captures a scroll state, three view models and the changed int so that
 * TokenTransferScreenContent can be run later through s0. s0 checks that its second argument is a
 * Number, casts the first to G.l_2 and forwards everything. changed is passed through G.l0_2.a
 * with its lowest bit set.
 */
package unnamed;

public final class CardInputScreenContent extends sg.u_2 implements rg.p_2 {
    public final w.W_2 scrollState;
    public final TokenTransferViewModel transferViewModel;
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 reportingViewModel;
    public final int changed;

    public CardInputScreenContent(w.W_2 scrollState, TokenTransferViewModel transferViewModel, PaymentViewModel paymentViewModel, PaymentViewModel2 reportingViewModel, int changed) {
        super(2);
        this.scrollState = scrollState;
        this.transferViewModel = transferViewModel;
        this.paymentViewModel = paymentViewModel;
        this.reportingViewModel = reportingViewModel;
        this.changed = changed;
    }

    @Override
    public final Object s0(Object p0, Object p1) {
        ((Number) p1).intValue();
        TokenTransferScreenKt.TokenTransferScreenContent(this.scrollState, this.transferViewModel, this.paymentViewModel, this.reportingViewModel, (G.l_2) p0, G.l0_2.a(this.changed | 1));
        return dg.L_2.a;
    }
}
