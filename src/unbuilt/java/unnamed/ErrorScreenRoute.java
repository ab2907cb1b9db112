/*
 * A four-argument composable lambda for the error-screen navigation destination. It reads a
 * JSON-encoded SdkException from the back-stack entry's arguments under "error_message_key" and
 * decodes it with the shared Json instance from DefaultHolderProvider. It then renders
 * ErrorScreenContent.ErrorScreen with the captured view models, UI state and route. When no
 * exception is obtained, it reports SdkException.Companion.getNoScreenData() through the navigator
 * view model instead of drawing anything. Trace events bracket the work only while Compose tracing
 * is active, and each exit path closes the trace it opened.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.velvetec.ecomsdk.data.error.SdkException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

public final class ErrorScreenRoute extends Lambda implements Function4 {
    public final PaymentViewModel navigator;
    public final PaymentViewModel2 uiActions;
    public final t1.v_2 uiState;
    public final String route;
    public final int flags;

    public ErrorScreenRoute(PaymentViewModel paymentViewModel, PaymentViewModel2 paymentViewModel2, t1.v_2 uiState, String str, int i) {
        super(4);
        this.navigator = paymentViewModel;
        this.uiActions = paymentViewModel2;
        this.uiState = uiState;
        this.route = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj_int) {
        u.g_2 navBackStackScope = (u.g_2) obj;
        t1.i_2 navEntry = (t1.i_2) obj2;
        Composer composer = (Composer) obj3;
        int lambda_imp = ((Number) obj_int).intValue();
        Intrinsics.checkNotNullParameter(navBackStackScope, "$this$addScreen");
        Intrinsics.checkNotNullParameter(navEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1438178217, lambda_imp, -1,
                    "com.velvetec.ecomsdk.ui.navigation.NavHost.<anonymous>.<anonymous> (NavHost.kt:207)");
        }
        Object invoke;
        try {
            dg.u_2.a_2 companion = dg.u_2.b;
            Json apiService = DefaultHolderProvider.defaultHolder;
            BaseBundle arguments = navEntry.d();
            // A null argument bundle or an absent key becomes an empty string, so decoding still
            // runs inside the try block instead of failing on null.
            String string = arguments != null ? arguments.getString("error_message_key") : null;
            if (string == null) {
                string = "";
            }
            // decode the error passed through the navigation arguments
            invoke = dg.u_2.b(apiService.decodeFromString(SerializersKt.serializer(apiService.getSerializersModule(), Reflection.typeOf(SdkException.class)), string));
        } catch (Throwable th) {
            dg.u_2.a_2 companion2 = dg.u_2.b;
            invoke = dg.u_2.b(ResultKt.createFailure(th));
        }
        SdkException sdkException = (SdkException) (dg.u_2.g(invoke) ? null : invoke);
        // On this path the error screen is not composed at all, and the trace is ended before
        // returning so start and end events stay balanced.
        if (sdkException == null) {
            navigator.showError(SdkException.Companion.getNoScreenData());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        // (flags << 12) & 57344 moves bits 1–3 of the captured flags into bits 13–15, since 57344
        // is 0xE000. The constant 584 is then OR'ed in.
        ErrorScreenContent.ErrorScreen(navigator, uiActions, uiState, sdkException, route, composer, (flags << 12) & 57344 | 584);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
