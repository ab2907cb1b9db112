/*
 * Builds the navigation host. It first checks that its required arguments are non-null, then runs
 * PaymentStateEffect on the payment view model's state, and then calls ub.b_2.a with
 * navController, startDestination and a NavGraphContent that holds all three view models. Before
 * returning, it registers a NavHostRestart with the same arguments, so the function can be run
 * again with them.
 */
package unnamed;

import android.app.Activity;

public abstract class NavHostKt {

    public static final void navHost(
        String startDestination,
        t1.v_2 navController,
        PaymentViewModel paymentViewModel,
        androidx.lifecycle.Q_2 detailsViewModel,
        AnalyticsViewModel analyticsViewModel,
        Activity activity,
        G.l_2 composer,
        int changed) {

        // activity and composer are the only arguments left unchecked.
        sg.t_2.h(startDestination, "startDestination");
        sg.t_2.h(navController, "navController");
        sg.t_2.h(paymentViewModel, "paymentViewModel");
        sg.t_2.h(detailsViewModel, "detailsViewModel");
        sg.t_2.h(analyticsViewModel, "analyticsViewModel");

        // composer1 is the composer returned by s for this function's key, and every later call
        // here uses it.
        G.l_2 composer1 = composer.s(-197155836);
        if (G.n_2.M()) {
            G.n_2.X(-197155836, changed, -1, "com.velvetec.ecomsdk.ui.navigation.NavHost (NavHost.kt:67)");
        }

        PaymentStateEffects.PaymentStateEffect(PaymentStateEffects.stateOf(paymentViewModel), navController, activity, composer1, 584);

        // The packed value keeps only the part of changed << 3 that falls in 0x70 and adds 8; for
        // changed 2 that is 16 | 8 = 24, while changed 1 gives 8.
        ub.b_2.a(
            navController,
            startDestination,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            new NavGraphContent(navController, detailsViewModel, paymentViewModel, analyticsViewModel, startDestination, changed),
            composer1,
            changed << 3 & 0x70 | 0x8,
            0x1FC
        );

        if (G.n_2.M()) {
            G.n_2.W();
        }

        // Only when z returns a non-null value is a NavHostRestart holding the original arguments
        // handed to it.
        G.r0_2 scopeUpdateScope = composer1.z();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a(
                    new NavHostRestart(
                            startDestination,
                            navController,
                            paymentViewModel,
                            detailsViewModel,
                            analyticsViewModel,
                            activity,
                            changed));
        }
    }
}
