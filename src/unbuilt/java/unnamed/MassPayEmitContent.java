/*
 * Wraps the mass-pay routes in an E.g0_2 container. Its background comes from the SDK app style's
 * background, converted by W.E0_2.b. Its content is a new MassPayRouteContent holding the nav
 * error and activity, wrapped by N.c_2.b. The same skip check and paired G.n_2 calls as the other
 * screen contents guard the body.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

public final class MassPayEmitContent extends sg.u_2 implements rg.p_2 {
    public final MassPayNavError navError;
    public final MassPayActivity activity;

    public MassPayEmitContent(MassPayNavError navError, MassPayActivity activity) {
        super(2);
        this.navError = navError;
        this.activity = activity;
    }

    @Override
    public final Object s0(Object p0, Object p1) {
        G.l_2 composer = (G.l_2) p0;
        int iIntValue = ((Number) p1).intValue();
        if ((iIntValue & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(1498901799, iIntValue, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayActivity.onCreate.<anonymous>.<anonymous>.<no name provided>.emit.<anonymous>.<anonymous>.<anonymous> (MassPayActivity.kt:89)");
            }
            // A new MassPayRouteContent is made on every run of the body, so it always sees the
            // navError and activity captured here.
            E.g0_2.a(null, null, W.E0_2.b(VelvetecSDK.getAppStyle().getBackground()), 0L, null, 0.0f, N.c_2.b(composer, -996347541, true, new MassPayRouteContent(this.navError, this.activity)), composer, 1572864, 59);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
