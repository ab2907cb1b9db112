/*
 * Draws the 3-D authentication web view's top bar with a resource title. The second TopBar
 * argument is always false, and the action is RetryAction on the captured nav controller. The body
 * is skipped when the masked int equals 2 and composer.v() holds.
 */
package unnamed;

public final class WebViewScreenContent2 extends sg.u_2 implements rg.p_2 {
    public final t1.l_2 navController;

    public WebViewScreenContent2(t1.l_2 navController) {
        super(2);
        this.navController = navController;
    }

    @Override
    public final Object s0(Object p0, Object p1) {
        G.l_2 composer = (G.l_2) p0;
        int iIntValue = ((Number) p1).intValue();
        if ((iIntValue & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(808314048, iIntValue, -1, "com.velvetec.ecomsdk.ui.auth3d.WebViewScreen.<anonymous> (WebViewScreen.kt:76)");
            }
            TopBarKt.TopBar(o0.e_2.a(2131952224, composer, 0), false, 0, new RetryAction(this.navController), composer, 0, 6);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
