/*
 * Event helpers for view models. eventFlow combines two flows taken from a view model and hands
 * them to Hg.h_2.M with the view model's androidx.lifecycle.S_2.c value. handleEvents is a
 * composable that collects such a flow with a CollectAndShowCoroutine.
 */
package unnamed;

import android.app.Activity;

public abstract class EventUtilsKt {

    /**
     * Merges the view model's event flows into one flow shared in the view model's scope.
     */
    public static final Hg.C_2 eventFlow(androidx.lifecycle.ViewModel viewModel) {
        sg.t_2.h(viewModel, "<this>");
        Hg.C_2 events = androidx.lifecycle.S_2.b(viewModel);
        // The EventFlow wrapper around S_2.b's flow and the flow from S_2.d are joined by
        // Hg.h_2.D, passed through Hg.h_2.z, and then given to Hg.h_2.M with a final argument of
        // 0.
        return Hg.h_2.M(Hg.h_2.z(Hg.h_2.D(new Hg.f_2[]{new EventFlow(events), androidx.lifecycle.S_2.d(viewModel)}), 0, 1, null), androidx.lifecycle.S_2.c(viewModel), Hg.I_2.a.d(), 0);
    }


    public static final void handleEvents(Hg.C_2 events, t1.l_2 navController, Activity activity, G.l_2 composer, int changed) {
        sg.t_2.h(events, "events");
        sg.t_2.h(navController, "navController");
        G.l_2 current = composer.s(928372548);
        if (G.n_2.M()) {
            G.n_2.X(928372548, changed, -1, "com.velvetec.ecomsdk.util.HandleEvents (EventUtils.kt:30)");
        }
        CollectAndShowCoroutine collector = new CollectAndShowCoroutine(events, navController, activity, null);
        G.E_2.f(dg.L_2.a, collector, current, 70);
        if (G.n_2.M()) {
            G.n_2.W();
        }
        // If composer.z() returns non-null, a DestinationContent holding the same events,
        // navController, activity and changed value is registered on it, so the call can be
        // repeated.
        G.r0_2 scope = current.z();
        if (scope != null) {
            scope.a(new DestinationContent(events, navController, activity, changed));
        }
    }
}
