/*
 * Runs when token payment is confirmed. It sets the details state to loading, reports a
 * TokenPayProceed click, and builds token payment details. It then passes a new
 * ApplyTokenPaymentDetails to Eg.i_2.d with the payment view model's viewModelScope.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.velvetec.ecomsdk.data.inner.TokenPaymentDetails;

public final class TokenPayProceedAction extends sg.u_2 implements rg.a_2 {
    public final SaveCardDetailsViewModel detailsViewModel;
    public final PaymentViewModel2 reportingViewModel;
    public final PaymentViewModel paymentViewModel;

    /**
     * The parameter order (reporting, payment, details) differs from the field order, so calls
     * must follow this signature.
     */
    public TokenPayProceedAction(PaymentViewModel2 reportingViewModel, PaymentViewModel paymentViewModel, SaveCardDetailsViewModel detailsViewModel) {
        super(0);
        this.detailsViewModel = detailsViewModel;
        this.reportingViewModel = reportingViewModel;
        this.paymentViewModel = paymentViewModel;
    }

    @Override
    public final Object f() {
        this.detailsViewModel.paymentState.setValue(PaymentState.Option1Loading);
        this.reportingViewModel.reportButtonClick(ButtonName.TokenPayProceed);
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        TokenPaymentDetails paymentDetails = this.detailsViewModel.buildTokenPaymentDetails();
        // getClass() throws NullPointerException if paymentViewModel is null, before the details
        // are checked.
        paymentViewModel.getClass();
        sg.t_2.h(paymentDetails, "paymentDetails");
        Eg.i_2.d(ViewModelKt.getViewModelScope(paymentViewModel), null, null, new ApplyTokenPaymentDetails(paymentViewModel, paymentDetails, null), 3, null);
        return dg.L_2.a;
    }
}
