/*
 * Click handler that reports ButtonName.TokenGPay to the analytics view model, then launches
 * GPayPaymentCoroutine through Eg.i_2.d with the scope from
 * androidx.lifecycle.S_2.c(tokenPaymentViewModel).
 */
package unnamed;

public final class GPayClickAction extends sg.u_2 implements rg.a_2 {
    public final PaymentViewModel2 analyticsViewModel;
    public final TokenPaymentViewModel tokenPaymentViewModel;

    public GPayClickAction(PaymentViewModel2 paymentViewModel2, TokenPaymentViewModel viewModel) {
        super(0);
        this.analyticsViewModel = paymentViewModel2;
        this.tokenPaymentViewModel = viewModel;
    }

    @Override
    public final Object f() {
        // Reporting comes first, so the click is recorded even if the launch throws.
        this.analyticsViewModel.reportButtonClick(ButtonName.TokenGPay);
        TokenPaymentViewModel tokenPaymentViewModel = this.tokenPaymentViewModel;
        tokenPaymentViewModel.getClass();
        Eg.i_2.d(androidx.lifecycle.S_2.c(tokenPaymentViewModel), null, null, new GPayPaymentCoroutine(tokenPaymentViewModel, null), 3, null);
        return dg.L_2.a;
    }
}
