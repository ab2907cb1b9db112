/*
 * Adapts the stored token-payment, payment and analytics view models into a two-argument call. The
 * first argument is cast to a composer and the second is read as a Number and ignored.
 * TokenPaymentScreen.Content is then called with changedFlags | 1, which sets the lowest bit on
 * every call.
 */
package unnamed;

public final class CardNumberFieldWrapper extends sg.u_2 implements rg.p_2 {
    public final TokenPaymentViewModel tokenPaymentViewModel;
    public final PaymentViewModel paymentViewModel;
    public final AnalyticsViewModel analyticsViewModel;
    public final int changedFlags;

    public CardNumberFieldWrapper(TokenPaymentViewModel tokenPayment, PaymentViewModel payment,
            AnalyticsViewModel analytics, int changed) {
        super(2);
        tokenPaymentViewModel = tokenPayment;
        paymentViewModel = payment;
        analyticsViewModel = analytics;
        changedFlags = changed;
    }

    @Override
    public final Object s0(Object p1, Object p2) {
        G.l_2 composer = (G.l_2) p1;
        ((Number) p2).intValue();
        TokenPaymentScreen.Content(tokenPaymentViewModel, paymentViewModel, analyticsViewModel, composer,
                G.l0_2.a(changedFlags | 1));
        return dg.L_2.a;
    }
}
