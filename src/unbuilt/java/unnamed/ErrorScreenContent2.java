/*
 * Content lambda for an error screen scaffold. It receives the padding values, checks them for
 * null, and renders ErrorScreenContent with the captured view models, navigation controller, error
 * and message. The padding is not applied by this body. Part of the enclosing call's stored change
 * flags are forwarded to the inner call.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;

import com.velvetec.ecomsdk.data.error.SdkException;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorScreenContent2 extends Lambda implements Function3 {
    public final PaymentViewModel paymentViewModel;
    public final PaymentViewModel2 analyticsViewModel;
    public final NavController navController;
    public final SdkException error;
    public final String message;
    public final int changed;

    public ErrorScreenContent2(PaymentViewModel paymentViewModel, PaymentViewModel2 analyticsViewModel, NavController navController, SdkException error, String message, int changed) {
        super(3);
        this.paymentViewModel = paymentViewModel;
        this.analyticsViewModel = analyticsViewModel;
        this.navController = navController;
        this.error = error;
        this.message = message;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object padding, Object $composer, Object $changed) {
        invoke((PaddingValues) padding, (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(PaddingValues padding, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(padding, "it");
        // If the masked flags equal 16 while the composer is skipping, nothing is redrawn and the
        // body returns early.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-520330960, $changed, -1, "com.velvetec.ecomsdk.ui.error.ErrorScreen.<anonymous> (ErrorScreen.kt:57)");
        }
        // Only the outer bits under masks 7168 and 57344 are kept, and 584 is always added. For
        // example, an outer changed of 0 gives 584, and 1024 gives 1024 | 584 = 1608.
        ErrorScreenKt.ErrorScreenContent(this.paymentViewModel, this.analyticsViewModel, this.navController, this.error, this.message, $composer, (this.changed & 7168) | 584 | (this.changed & 57344));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
