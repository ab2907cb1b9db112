/*
 * Reacts to a card scan result. When a CreditCard arrives, it hands the card to the form view
 * model, marks the card state as present and moves focus to one of two requesters, depending on
 * whether the scan carried an expiry date. The caller supplies both state holders and both
 * requesters, and this class only writes them.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.ViewModelKt;

import io.card.payment.CreditCard;

public final class CardDetectedHandler extends sg.u_2 implements rg.l_2 {
   public final FocusRequester $fallbackFocusRequester;
   public final FocusRequester $nextFocusRequester;
   public final G.X_2 $hasCardState$delegate;
   public final G.X_2 $hasExpiryState$delegate;
   public final FormViewModel $viewModel;

   public CardDetectedHandler(FormViewModel viewModel, FocusRequester nextFocusRequester, FocusRequester fallbackFocusRequester, G.X_2 hasCardState, G.X_2 hasExpiryState) {
      super(1);
      this.$viewModel = viewModel;
      this.$nextFocusRequester = nextFocusRequester;
      this.$fallbackFocusRequester = fallbackFocusRequester;
      this.$hasCardState$delegate = hasCardState;
      this.$hasExpiryState$delegate = hasExpiryState;
   }

   /**
    * A null result writes no state and requests no focus, but M still returns dg.L_2.a.
    */
   @Override
   public final Object M(Object result) {
      CreditCard card = (CreditCard) result;
      if (card != null) {
         FormViewModel viewModel = this.$viewModel;
         // ApplyScannedCardTask and the view model's scope are passed to Eg.i_2.d before any state
         // is written here.
         Eg.i_2.d(ViewModelKt.getViewModelScope(viewModel), null, null, new ApplyScannedCardTask(viewModel, card, null), 3, null);
         G.X_2 hasCardState = this.$hasCardState$delegate;
         Boolean detected = Boolean.TRUE;
         hasCardState.setValue(detected);
         // For example, a scan with month 7 and year 0 leaves hasExpiryState untouched and focuses
         // the fallback requester.
         FocusRequester target;
         // Move past the expiry field only when the scan filled it
         if (card.expiryYear != 0 && card.expiryMonth != 0) {
            this.$hasExpiryState$delegate.setValue(detected);
            target = this.$nextFocusRequester;
         } else {
            target = this.$fallbackFocusRequester;
         }

         target.e();
      }

      return dg.L_2.a;
   }
}
