/*
 * Proceed action for saving a card. Each branch sets the card input's button to
 * ButtonState.Option1Loading, reports a click, reads the card from getVelvetecCard2() and launches
 * a save coroutine on the payment view model, attaching a handler through c0.
 */
package unnamed;

import com.velvetec.ecomsdk.data.VelvetecCard;

public final class SaveCardAction extends sg.u_2 implements rg.a_2 {
    public final boolean isBills;
    public final CardInputViewModel cardInputViewModel;
    public final PaymentViewModel2 analyticsViewModel;
    public final PaymentViewModel paymentViewModel;

    public SaveCardAction(boolean z, CardInputViewModel cardInputViewModel, PaymentViewModel2 paymentViewModel2, PaymentViewModel viewModel) {
        super(0);
        this.isBills = z;
        this.cardInputViewModel = cardInputViewModel;
        this.analyticsViewModel = paymentViewModel2;
        this.paymentViewModel = viewModel;
    }

    @Override
    public final Object f() {
        // isBills picks the bills variant: CardSaveBillsProceed with SaveCardSuspendLambda and
        // ResetIdleOnFailureAction; otherwise CardSaveProceed with SaveCardCoroutine and
        // ResetIdleOnErrorAction2.
        if (this.isBills) {
            this.cardInputViewModel.state.setValue(ButtonState.Option1Loading);
            this.analyticsViewModel.reportButtonClick(ButtonName.CardSaveBillsProceed);
            PaymentViewModel paymentViewModel = this.paymentViewModel;
            VelvetecCard velvetecCard2 = this.cardInputViewModel.getVelvetecCard2();
            paymentViewModel.getClass();
            // The card is checked by name with sg.t_2.h before the coroutine captures it, and it
            // is read after the loading state has been set.
            sg.t_2.h(velvetecCard2, "card");
            Eg.i_2.d(androidx.lifecycle.S_2.c(paymentViewModel), null, null, new SaveCardSuspendLambda(paymentViewModel, velvetecCard2, null), 3, null).c0(new ResetIdleOnFailureAction(paymentViewModel));
        } else {
            this.cardInputViewModel.state.setValue(ButtonState.Option1Loading);
            this.analyticsViewModel.reportButtonClick(ButtonName.CardSaveProceed);
            PaymentViewModel paymentViewModel2 = this.paymentViewModel;
            VelvetecCard velvetecCard22 = this.cardInputViewModel.getVelvetecCard2();
            paymentViewModel2.getClass();
            sg.t_2.h(velvetecCard22, "card");
            Eg.i_2.d(androidx.lifecycle.S_2.c(paymentViewModel2), null, null, new SaveCardCoroutine(paymentViewModel2, velvetecCard22, null), 3, null).c0(new ResetIdleOnErrorAction2(paymentViewModel2));
        }
        return dg.L_2.a;
    }
}
