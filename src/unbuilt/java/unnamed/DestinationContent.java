/*
 * Captures an event flow, nav controller, activity and changed int so that
 * EventUtilsKt.handleEvents can run later through s0. s0 casts its first argument to G.l_2 and
 * passes changed through G.l0_2.a with its lowest bit set.
 */
package unnamed;

import android.app.Activity;

public final class DestinationContent extends sg.u_2 implements rg.p_2 {
    public final Hg.C_2 eventFlow;
    public final t1.l_2 navController;
    public final Activity activity;
    public final int changed;

    public DestinationContent(Hg.C_2 eventFlow, t1.l_2 navController, Activity activity, int changed) {
        super(2);
        this.eventFlow = eventFlow;
        this.navController = navController;
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public final Object s0(Object p0, Object p1) {
        ((Number) p1).intValue();
        EventUtilsKt.handleEvents(this.eventFlow, this.navController, this.activity, (G.l_2) p0, G.l0_2.a(this.changed | 1));
        return dg.L_2.a;
    }
}
