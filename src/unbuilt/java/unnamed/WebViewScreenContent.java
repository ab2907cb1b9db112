/*
 * Content callback that draws the 3D verification web page by forwarding the stored back-stack
 * entry, Verify3dData, PaymentViewModel2 and Verify3dNavigator to WebViewScreenKt.WebPageContent.
 * The same skip test on i as the other content callbacks decides whether anything is emitted.
 */
package unnamed;

import com.velvetec.ecomsdk.data.inner.Verify3dData;

public final class WebViewScreenContent extends sg.u_2 implements rg.q_2 {
    public final t1.l_2 navBackStackEntry;
    public final Verify3dData verify3dData;
    public final Verify3dNavigator verify3dNavigator;
    public final PaymentViewModel2 auth3dViewModel;

    public WebViewScreenContent(t1.l_2 navBackStackEntry, Verify3dData verify3dData, PaymentViewModel2 auth3dViewModel, Verify3dNavigator verify3dNavigator) {
        super(3);
        this.verify3dData = verify3dData;
        this.verify3dNavigator = verify3dNavigator;
        this.auth3dViewModel = auth3dViewModel;
        this.navBackStackEntry = navBackStackEntry;
    }

    @Override // rg.q_2
    public final Object K(Object obj, Object obj2, Object obj3) {
        z.J_2 scope = (z.J_2) obj;
        G.l_2 composer = (G.l_2) obj2;
        int i = ((Number) obj3).intValue();
        sg.t_2.h(scope, "it");
        // When the bits of i under mask 81 equal 16 and composer.v() is true, nothing is emitted
        // and composer.C() skips this group.
        if ((i & 81) == 16 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(-1295372441, i, -1, "com.velvetec.ecomsdk.ui.auth3d.WebViewScreen.<anonymous> (WebViewScreen.kt:84)");
            }
            z.V_2.i(R.h_2.l, 1.0f);
            // The scope received in K is only checked and is not passed on. The page depends
            // solely on the four values captured at construction.
            WebViewScreenKt.WebPageContent(4680, composer, this.navBackStackEntry, this.verify3dData, this.auth3dViewModel, this.verify3dNavigator);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
