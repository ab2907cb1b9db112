/*
 * Builds the top-level composable content of the pre-authorised card bills screen. It remembers a
 * navigation controller and colours the status bar with the current theme's primary variant. It
 * then places a nav host, built from that controller and the activity, inside a window insets
 * provider. The whole body is skipped when the caller reports nothing changed.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity;
import composables.ComposableLambdas;
import core.Unit;
import functions.BiHandler;
import insets.InsetsProviders;
import lambdas.Lambda;
import material.Themes;
import nav.NavHostController;
import nav.Navigator;
import navigation.NavControllers;
import runtime.Composer;
import runtime.Tracing;
import systemui.StatusBars;
import systemui.SystemUiControllers;

public final class PreauthCardBillsContent extends Lambda implements BiHandler {
    public final PreauthCardBillsActivity activity;

    public PreauthCardBillsContent(PreauthCardBillsActivity preauthCardBillsActivity) {
        super(2);
        this.activity = preauthCardBillsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the masked flags equal 2 and the composer is skipping.
        // Otherwise the content is composed again, with tracing around it if a trace is active.
        if ((intValue & 11) != 2 || !composer.skipping()) {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart(-1739988661, intValue, -1, "com.velvetec.ecomsdk.ui.savecard.bills.PreauthCardBillsActivity.onCreate.<anonymous>.<anonymous> (PreauthCardBillsActivity.kt:98)");
            }
            // The controller is remembered with no extra navigators, so the same instance survives
            // recomposition and keeps the navigation stack.
            NavHostController rememberNavController = NavControllers.rememberNavController(new Navigator[0], composer, 8);
            Themes themes = Themes.INSTANCE;
            int stability = Themes.STABILITY;
            // The status bar colour is set again on every composition, so it follows theme
            // changes.
            StatusBars.setStatusBarColor(SystemUiControllers.rememberSystemUiController(null, composer, 0, 1), themes.getColors(composer, stability).getPrimaryVariant(), false, null, 6, (Object) null);
            // The nav host content is a keyed composable lambda, which keeps its identity across
            // recompositions.
            InsetsProviders.provideWindowInsets(false, true, ComposableLambdas.composableLambda(composer, 1133475877, true, new PreauthCardBillsNavHost(rememberNavController, this.activity)), composer, 432, 1);
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
