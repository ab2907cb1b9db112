/*
 * Recomposition lambda that calls Verify2dScreen again with the captured data, payment view model,
 * navigator and stored changed flags. The changed value given to s0 is read but not passed on.
 */
package unnamed;

import com.velvetec.ecomsdk.data.inner.Verify2dData;

// Recomposition lambda for the 2D verification screen.
public final class Verify2dScreenContent extends sg.u_2 implements rg.p_2 {
    public final Verify2dData $data;
    public final PaymentViewModel $repository;
    public final PaymentViewModel2 $navigator;
    public final int $$dirty;

    public Verify2dScreenContent(Verify2dData verify2dData, PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2, int i) {
        super(2);
        this.$data = verify2dData;
        this.$repository = paymentViewModel;
        this.$navigator = paymentViewModel2;
        this.$$dirty = i;
    }

    @Override
    public final Object s0(Object composerArg, Object changedArg) {
        G.l_2 composer = (G.l_2) composerArg;
        ((Number) changedArg).intValue();
        Verify2dData $data = this.$data;
        PaymentViewModel paymentViewModel = this.$repository;
        PaymentViewModel2 paymentViewModel2 = this.$navigator;
        // G.l0_2.a receives $$dirty with bit 0 set. A stored value of 4 becomes 5, while 5 stays
        // 5.
        Verify2dScreenKt.Verify2dScreen($data, paymentViewModel, paymentViewModel2, composer, G.l0_2.a($$dirty | 1));
        return dg.L_2.a;
    }

    }
