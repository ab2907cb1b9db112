/*
 * Three-argument composable lambda for the payment details scaffold. It receives padding, a
 * composer and changed flags, and delegates to paymentDetailsScreenContent with the captured nav
 * state, card input view model, payment view model and navigator.
 */
package unnamed;

// Scaffold content of the payment details screen.
public final class PaymentDetailsContent extends sg.u_2 implements rg.q_2 {
  public final w.W_2 $navState;
  public final CardInputViewModel $viewModel;
  public final PaymentViewModel $repository;
  public final PaymentViewModel2 $navigator;

  public PaymentDetailsContent(w.W_2 navState, CardInputViewModel cardInputViewModel,
      PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2) {
    super(3);
    this.$navState = navState;
    this.$viewModel = cardInputViewModel;
    this.$repository = paymentViewModel;
    this.$navigator = paymentViewModel2;
  }

  @Override
  public final Object K(Object paddingArg, Object composerArg, Object changedArg) {
    z.J_2 padding = (z.J_2) paddingArg;
    G.l_2 composer = (G.l_2) composerArg;
    int intValue = ((Number) changedArg).intValue();
    sg.t_2.h(padding, "it");
    // Mask 81 is 64 + 16 + 1. With changed = 16, 16 & 81 gives 16, so if composer.v() is also
    // true, only composer.C() runs and no content is emitted.
    if ((intValue & 81) == 16 && composer.v()) {
      composer.C();
    } else {
      if (G.n_2.M()) {
        G.n_2.X(-1012944316, intValue, -1, "com.velvetec.ecomsdk.ui.card.paymentDetails.PaymentDetailsScreen.<anonymous> (PaymentDetailsScreen.kt:76)");
      }
      // The flags argument 4672 is a fixed value passed through on every call.
      PaymentDetailsScreenKt.paymentDetailsScreenContent(this.$navState, this.$viewModel, this.$repository, this.$navigator, composer, 4672);
      if (G.n_2.M()) {
        G.n_2.W();
      }
    }
    return dg.L_2.a;
  }
}
