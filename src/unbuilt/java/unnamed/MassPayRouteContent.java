/*
 * Composable lambda that chooses a screen by the route string in the captured
 * MassPayBrandingContent and gives each screen the activity's mass pay view model. Five route
 * names map to the commission, error, processing, CVV input and web view screens. Any other route
 * only opens and closes an empty group. The error screen is the only one that also receives the
 * route's error value.
 */
package unnamed;

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

// Shows the mass pay screen matching the current route.
public final class MassPayRouteContent extends sg.u_2 implements rg.p_2 {
    public final MassPayBrandingContent $route;
    public final MassPayActivity $activity;

    public MassPayRouteContent(MassPayBrandingContent massPayBrandingContent, MassPayActivity massPayActivity) {
        super(2);
        this.$route = massPayBrandingContent;
        this.$activity = massPayActivity;
    }

    @Override
    public final Object s0(Object composerArg, Object changedArg) {
        G.l_2 composer = (G.l_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Mask 11 keeps bits 0, 1 and 3. With changed = 10, 10 & 11 gives 10, not 2, so the route
        // switch runs whatever composer.v() returns.
        if ((intValue & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(-996347541, intValue, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayActivity.onCreate.<anonymous>.<anonymous>.<no name provided>.emit.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MassPayActivity.kt:90)");
            }
            String route = $route.route;
            // A Java string switch throws NullPointerException when route is null, so the route
            // field must be set before this lambda runs.
            switch (route) {
                case "masspay_comission_route":
                    // Each branch wraps its screen between composer.e with a distinct key and
                    // composer.N. Every case, including default, keeps those two calls paired.
                    composer.e(291819407);
                    MassPayCommissionScreenKt.MassPayCommissionScreen(MassPayActivity._access$getMassPayViewModel($activity), composer, 8);
                    composer.N();
                    break;
                case "mass_pay_error_route":
                    composer.e(291819044);
                    MassPayErrorScreenKt.MassPayErrorScreen(MassPayActivity._access$getMassPayViewModel($activity), $route.error, composer, 8);
                    composer.N();
                    break;
                case "mass_pay_processing_route":
                    composer.e(291819828);
                    MassPayProcessingScreenKt.MassPayProcessingScreen(MassPayActivity._access$getMassPayViewModel($activity), composer, 8);
                    composer.N();
                    break;
                case "masspay_bills_cvv_route":
                    composer.e(291818741);
                    MassPayInputCvvScreenKt.MassPayInputCvvScreen(MassPayActivity._access$getMassPayViewModel($activity), composer, 8);
                    composer.N();
                    break;
                case "mass_pay_3d_route":
                    composer.e(291819615);
                    MassPayWebScreens.MassPayWebViewScreen(MassPayActivity._access$getMassPayViewModel($activity), composer, 8);
                    composer.N();
                    break;
                default:
                    composer.e(291820223);
                    composer.N();
                    break;
            }
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
