/*
 * Renders the activity's root content. Unless the skip check passes, it calls E.g0_2.a with the
 * app-style background color and a content lambda that wraps MassPayScaffoldContent for the stored
 * activity.
 */
package unnamed;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

public final class MassPayContent extends sg.u_2 implements rg.p_2 {
    public final MassPayActivity activity;

    public MassPayContent(MassPayActivity massPayActivity) {
        super(2);
        activity = massPayActivity;
    }

    @Override
    public final Object s0(Object p1, Object p2) {
        G.l_2 composer = (G.l_2) p1;
        int changed = ((Number) p2).intValue();
        // Skipping needs the bits in mask 11 to equal 2 and v() to be true. Example: changed 2
        // gives 2 and may skip, while changed 3 gives 3 and always renders.
        if ((changed & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(1540618092, changed, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MassPayActivity.kt:69)");
            }
            E.g0_2.a(null, null, W.E0_2.b(VelvetecSDK.getAppStyle().getBackground()), 0L, null, 0.0F, N.c_2.b(composer, 59906472, true, new MassPayScaffoldContent(activity)), composer, 1572864, 59);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
