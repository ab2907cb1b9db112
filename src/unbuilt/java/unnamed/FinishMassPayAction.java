/*
 * Closes the given MassPayActivity when invoked: the no-argument callback f calls finish on it and
 * returns dg.L_2.a.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

public final class FinishMassPayAction extends sg.u_2 implements rg.a_2 {

    public final MassPayActivity activity;

    public FinishMassPayAction(MassPayActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object f() {
        activity.finish();
        return dg.L_2.a;
    }
}
