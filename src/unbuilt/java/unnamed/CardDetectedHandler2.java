/*
 * Handles a card scan result. A null card does nothing. Otherwise the card goes to the view model
 * inside a new ScannedCardCoroutine, and the card number flag is set to true. Focus then moves to
 * one of two requesters, depending on whether the scan carried a full expiry.
 */
package unnamed;

import io.card.payment.CreditCard;

// Card scanner result: passes the card to the view model and moves focus to the next field.
public final class CardDetectedHandler2 extends sg.u_2 implements rg.l_2 {
    public final CardInputViewModel $viewModel;
    public final androidx.compose.ui.focus.FocusRequester $completeFocus;
    public final androidx.compose.ui.focus.FocusRequester $incompleteFocus;
    public final G.X_2 $cardNumberValid;
    public final G.X_2 $expiryValid;

    public CardDetectedHandler2(CardInputViewModel cardInputViewModel,
                        androidx.compose.ui.focus.FocusRequester completeFocus, androidx.compose.ui.focus.FocusRequester incompleteFocus,
                        G.X_2 cardNumberValid, G.X_2 expiryValid) {
        super(1);
        this.$viewModel = cardInputViewModel;
        this.$completeFocus = completeFocus;
        this.$incompleteFocus = incompleteFocus;
        this.$cardNumberValid = cardNumberValid;
        this.$expiryValid = expiryValid;
    }

    @Override
    public final Object M(Object value) {
        CreditCard creditCard = (CreditCard) value;
        // A null value is ignored, and the handler still returns dg.L_2.a.
        if (creditCard != null) {
            CardInputViewModel viewModel = this.$viewModel;
            viewModel.getClass();
            sg.t_2.h(creditCard, "creditCard");
            Eg.i_2.d(androidx.lifecycle.S_2.c(viewModel), null, null, new ScannedCardCoroutine(viewModel, creditCard, null), 3, null);
            Boolean valid = Boolean.TRUE;
            $cardNumberValid.setValue(valid);
            androidx.compose.ui.focus.FocusRequester btnTarget;
            // Both expiry month and year must be nonzero. For example, a scan with month 5 but
            // year 0 leaves $expiryValid untouched and picks $incompleteFocus.
            if (creditCard.expiryYear != 0 && creditCard.expiryMonth != 0) {
                $expiryValid.setValue(valid);
                btnTarget = $completeFocus;
            } else {
                btnTarget = $incompleteFocus;
            }
            // Only the chosen requester's e() is called, so exactly one of the two targets is
            // invoked for each non-null card.
            btnTarget.e();
        }
        return dg.L_2.a;
    }
}
