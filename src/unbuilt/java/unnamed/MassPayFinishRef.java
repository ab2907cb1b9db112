/*
 * Function reference bound to one MassPayActivity, held as receiver b. Invoking f() calls that
 * activity's finish() and returns dg.L_2.a.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

// Function reference to MassPayActivity.finish().
public final class MassPayFinishRef extends sg.q_2 implements rg.a_2 {
    public MassPayFinishRef(MassPayActivity activity) {
        super(0, activity, MassPayActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public final Object f() {
        ((MassPayActivity) this.b).finish();
        return dg.L_2.a;
    }
}
