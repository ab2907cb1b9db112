/*
 * Runs the supplied proceed callback first and then reports a CommissionProceed button click on
 * the view model. The click is therefore reported only when the callback returns without throwing.
 */
package unnamed;

public final class CommissionProceedAction extends sg.u_2 implements rg.a_2 {
    public final rg.a_2 onProceed;
    public final PaymentViewModel2 viewModel;

    public CommissionProceedAction(rg.a_2 function0, PaymentViewModel2 paymentViewModel) {
        super(0);
        this.onProceed = function0;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object f() {
        this.onProceed.f();
        this.viewModel.reportButtonClick(ButtonName.CommissionProceed);
        return dg.L_2.a;
    }
}
