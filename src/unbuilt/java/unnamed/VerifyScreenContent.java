/*
 * Navigation destination body for the 2D verification screen. It reads a JSON string stored under
 * verify_2d_key in the back stack entry's arguments and decodes it into Verify2dData. With data,
 * it shows VerifyScreen; without data, it reports a missing screen data error through the payment
 * view model.
 */
package unnamed;

import android.os.BaseBundle;

import com.velvetec.ecomsdk.data.error.SdkException;
import com.velvetec.ecomsdk.data.inner.Verify2dData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerifyScreenContent extends Lambda implements Function4 {
    public final PaymentViewModel $callbacks;
    public final t1.v_2 $navController;
    public final PaymentViewModel2 $viewModel;

    public VerifyScreenContent(t1.v_2 navController, PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2) {
        super(4);
        this.$navController = navController;
        this.$callbacks = paymentViewModel;
        this.$viewModel = paymentViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        u.g_2 scope = (u.g_2) obj;
        t1.i_2 navBackStackEntry = (t1.i_2) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$addScreen");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(333472138, intValue, -1, "com.velvetec.ecomsdk.ui.navigation.NavHost.<anonymous>.<anonymous> (NavHost.kt:170)");
        }
        // Decode the screen data passed as a JSON argument; any failure yields null
        Object decoded;
        try {
            gh.b_2 json = JsonFormat.json;
            // The result of d() is used as a bundle. When it is null, or holds no string under the
            // key, an empty string is decoded instead.
            BaseBundle arguments = navBackStackEntry.d();
            String str = arguments != null ? arguments.getString("verify_2d_key") : null;
            if (str == null) {
                str = "";
            }
            // The deserializer is looked up at runtime for Verify2dData from the json instance's
            // configuration, then used to parse the string.
            decoded = json.d(bh.y_2.c(json.a(), sg.O_2.m(Verify2dData.class)), str);
        } catch (Throwable th) {
            decoded = null;
        }
        Verify2dData verify2dData = (Verify2dData) decoded;
        // On a null result the error is reported and no composable is emitted, so this destination
        // draws nothing.
        if (verify2dData == null) {
            this.$callbacks.showError(SdkException.Companion.getNoScreenData());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The navigation controller and both view models are passed through unchanged. The
            // trace end is repeated in both branches, so it pairs with the start above on every
            // path.
            VerifyScreenKt.VerifyScreen(this.$navController, verify2dData, this.$callbacks, this.$viewModel, composer, 4680);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
