/*
 * Registers the payment flow's destinations on the builder given to M, each under a route string
 * with a content object built from the values captured at construction. Seven routes take no
 * arguments. Four more, registered through addComposable, take one argument each. The error route
 * is added through addComposableScreen with false. The error message and code are fixed when this
 * object is built, and only the error content receives them.
 */
package unnamed;

public final class PaymentNavGraphBuilder extends sg.u_2 implements rg.l_2 {
    public final t1.v_2 $navController;
    public final androidx.lifecycle.Q_2 $viewModelStoreOwner;
    public final PaymentViewModel $paymentViewModel;
    public final AnalyticsViewModel $viewModel;
    public final String $errorMessage;
    public final int $errorCode;

    public PaymentNavGraphBuilder(t1.v_2 navController, androidx.lifecycle.Q_2 viewModelStoreOwner, PaymentViewModel paymentViewModel, AnalyticsViewModel analyticsViewModel, String str, int i) {
        super(1);
        this.$navController = navController;
        this.$viewModelStoreOwner = viewModelStoreOwner;
        this.$paymentViewModel = paymentViewModel;
        this.$viewModel = analyticsViewModel;
        this.$errorMessage = str;
        this.$errorCode = i;
    }

    @Override
    public final Object M(Object obj) {
        t1.t_2 builder = (t1.t_2) obj;
        sg.t_2.h(builder, "$this$AnimatedNavHost");
        // In the shown calls, routes with no arguments pass null and 6 as the last parameter,
        // while routes with one argument pass a list and 4.
        CardPaymentNavComposable.addComposable(builder, "save_card_bills_route", null, N.c_2.c(857668552, true, new SaveCardBillsScreenContent(this.$navController, this.$viewModelStoreOwner, this.$paymentViewModel, this.$viewModel)), 6);
        CardPaymentNavComposable.addComposable(builder, "card_payment_details_route", null, N.c_2.c(474018737, true, new CardPaymentDetailsScreenContent(this.$navController, this.$viewModelStoreOwner, this.$paymentViewModel, this.$viewModel)), 6);
        CardPaymentNavComposable.addComposable(builder, "card_payment_details_extended_route", null, N.c_2.c(1067507408, true, new CardPaymentDetailsExtendedScreenContent(this.$navController, this.$viewModelStoreOwner, this.$paymentViewModel, this.$viewModel)), 6);
        // The two token routes' content gets no navController, unlike the card and save-card
        // screens.
        CardPaymentNavComposable.addComposable(builder, "token_transfer_details_route", null, N.c_2.c(1660996079, true, new TokenTransferDetailsScreenContent(this.$viewModelStoreOwner, this.$paymentViewModel, this.$viewModel)), 6);
        CardPaymentNavComposable.addComposable(builder, "token_payment_details_route", null, N.c_2.c(-2040482546, true, new TokenPaymentDetailsScreenContent(this.$viewModelStoreOwner, this.$paymentViewModel, this.$viewModel)), 6);
        CardPaymentNavComposable.addComposable(builder, "save_card_details_route", null, N.c_2.c(-1446993875, true, new SaveCardDetailsScreenContent(this.$navController, this.$viewModelStoreOwner, this.$paymentViewModel, this.$viewModel)), 6);
        CardPaymentNavComposable.addComposable(builder, "save_card_details_extended_route", null, N.c_2.c(-853505204, true, new SaveCardDetailsExtendedScreenContent(this.$navController, this.$viewModelStoreOwner, this.$paymentViewModel, this.$viewModel)), 6);
        // All five single-argument routes share the argument type t1.A_2.m. Each pairs it with its
        // own key through dg.z_2.a and wraps the pair with eg.r_2.e.
        t1.A_2 argumentType = t1.A_2.m;
        // The commission and verification content receives navController but not the view model
        // store owner.
        CardPaymentNavComposable.addComposable(builder, "commission_route", eg.r_2.e(dg.z_2.a("commission_key", argumentType)), N.c_2.c(-260016533, true, new CommissionScreenContent(this.$navController, this.$paymentViewModel, this.$viewModel)), 4);
        CardPaymentNavComposable.addComposable(builder, "verify_2d_route", eg.r_2.e(dg.z_2.a("verify_2d_key", argumentType)), N.c_2.c(333472138, true, new Verify2dScreenContent(this.$navController, this.$paymentViewModel, this.$viewModel)), 4);
        CardPaymentNavComposable.addComposable(builder, "verify_3d_route", eg.r_2.e(dg.z_2.a("verify_3d_key", argumentType)), N.c_2.c(926960809, true, new Verify3dScreenContent(this.$navController, this.$paymentViewModel, this.$viewModel)), 4);
        // This is the only route registered through addComposableScreen, and the only one given
        // the captured error message and code, besides its error_message_key argument.
        CardPaymentNavComposable.addComposableScreen(builder, "error_route", eg.r_2.e(dg.z_2.a("error_message_key", argumentType)), false, N.c_2.c(1438178217, true, new ErrorScreenContent(this.$paymentViewModel, this.$viewModel, this.$navController, this.$errorMessage, this.$errorCode)));
        // The success content receives neither navController nor the store owner.
        CardPaymentNavComposable.addComposable(builder, "payment_success_route", eg.r_2.e(dg.z_2.a("success_screen_data_key", argumentType)), N.c_2.c(2031666888, true, new PaymentSuccessScreenContent(this.$paymentViewModel, this.$viewModel)), 4);
        return dg.L_2.a;
    }
}
