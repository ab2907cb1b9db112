/*
 * Supplier that builds a GenericSavedStateViewModelFactory from the activity's
 * paymentViewModelFactory, the activity itself as owner, and its intent extras.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.token.payment.TokenPaymentActivity;

public final class TokenPaymentViewModelProvider extends sg.u_2 implements rg.a_2 {
    public final TokenPaymentActivity activity;

    public TokenPaymentViewModelProvider(TokenPaymentActivity tokenPaymentActivity) {
        super(0);
        this.activity = tokenPaymentActivity;
    }

    @Override
    public final Object f() {
        PaymentViewModelFactory paymentViewModelFactory = this.activity.paymentViewModelFactory;
        // When the field is null, sg.t_2.v is called with its name; if that call returns, null is
        // passed on.
        if (paymentViewModelFactory == null) {
            sg.t_2.v("paymentViewModelFactory");
            paymentViewModelFactory = null;
        }
        TokenPaymentActivity owner = this.activity;
        return new GenericSavedStateViewModelFactory(paymentViewModelFactory, owner, owner.getIntent().getExtras());
    }
}
