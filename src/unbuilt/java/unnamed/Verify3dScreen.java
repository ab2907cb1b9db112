/*
 * Destination content for 3D verification. It reads the string stored under verify_3d_key in the
 * entry's arguments, decodes it as Verify3dData through DefaultHolderProvider.defaultHolder, and
 * shows WebViewScreen with the result. If decoding throws or yields null, the payment view model
 * shows the no-screen-data error and no screen is drawn.
 */
package unnamed;

import android.os.BaseBundle;

import com.velvetec.ecomsdk.data.error.SdkException;
import com.velvetec.ecomsdk.data.inner.Verify3dData;

// 3D verification destination: decodes the screen data from the entry's arguments
// and shows the web view screen, or reports missing screen data.
public final class Verify3dScreen extends sg.u_2 implements rg.r_2 {
    public final t1.v_2 $navController;
    public final PaymentViewModel $repository;
    public final PaymentViewModel2 $navigator;

    public Verify3dScreen(t1.v_2 navController, PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2) {
        super(4);
        this.$navController = navController;
        this.$repository = paymentViewModel;
        this.$navigator = paymentViewModel2;
    }

    @Override
    public final Object T(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        u.g_2 $this$addScreen = (u.g_2) scopeArg;
        t1.i_2 it = (t1.i_2) entryArg;
        G.l_2 composer = (G.l_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        sg.t_2.h($this$addScreen, "$this$addScreen");
        sg.t_2.h(it, "it");
        if (G.n_2.M()) {
            G.n_2.X(926960809, intValue, -1, "com.velvetec.ecomsdk.ui.navigation.NavHost.<anonymous>.<anonymous> (NavHost.kt:188)");
        }
        Object result;
        try {
            gh.b_2 api = DefaultHolderProvider.defaultHolder;
            // A missing bundle and a missing key are both replaced by an empty string, so the
            // decoder is always called with a non-null string.
            BaseBundle extras = it.d();
            String it2;
            if (extras != null) {
                it2 = extras.getString("verify_3d_key");
            } else {
                it2 = null;
            }
            result = dg.u_2.b(api.d(bh.y_2.c(api.a(), sg.O_2.m(Verify3dData.class)), it2 == null ? "" : it2));
        } catch (Throwable failure) {
            result = dg.u_2.b(dg.v_2.a(failure));
        }
        // When dg.u_2.g(result) is true, data becomes null and the error branch runs. A successful
        // result is cast straight to Verify3dData.
        Verify3dData data = (Verify3dData) (!dg.u_2.g(result) ? result : null);
        if (data == null) {
            this.$repository.showError(SdkException.Companion.getNoScreenData());
            if (G.n_2.M()) {
                G.n_2.W();
            }
        } else {
            t1.v_2 navController = this.$navController;
            PaymentViewModel paymentViewModel = this.$repository;
            PaymentViewModel2 paymentViewModel2 = this.$navigator;
            // The first argument, 4680, is a fixed flags value. The data passed here is always the
            // non-null decoded object.
            WebViewScreenKt.WebViewScreen(4680, composer, navController, data, paymentViewModel2, paymentViewModel);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
