/*
 * Records a Success screen view on the held PaymentViewModel2 when m runs. j builds a new instance
 * bound to the continuation it receives. s0 does the same and then runs m at once with dg.L_2.a,
 * so each s0 call reports exactly one screen view.
 */
package unnamed;

public final class Auth3dSuccessAction extends jg.l_2 implements rg.p_2 {
    public final PaymentViewModel2 auth3dViewModel;

    public Auth3dSuccessAction(PaymentViewModel2 viewModel, hg.d_2 continuation) {
        super(2, continuation);
        this.auth3dViewModel = viewModel;
    }

    @Override
    public final hg.d_2 j(Object obj, hg.d_2 continuation) {
        return new Auth3dSuccessAction(this.auth3dViewModel, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ig.b_2.h();
        dg.v_2.b(obj);
        this.auth3dViewModel.reportScreenView(ScreenName.Success);
        return dg.L_2.a;
    }

    @Override
    public final Object s0(Object obj, Object obj2) {
        return new Auth3dSuccessAction(this.auth3dViewModel, (hg.d_2) obj2).m(dg.L_2.a);
    }
}
