/*
 * Composable content lambda that wraps the mass-pay navigation UI in MassPayActivityKt.sdkContent.
 * It hands its captured view model and activity to a new MassPayNavigationLambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velvetec.ecomsdk.ui.masspay.MassPayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MassPayContentLambda extends Lambda implements Function2 {
    public final MassPayNavError viewModel;
    public final MassPayActivity activity;

    public MassPayContentLambda(MassPayNavError massPayNavError, MassPayActivity massPayActivity) {
        super(2);
        this.viewModel = massPayNavError;
        this.activity = massPayActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj_int) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj_int).intValue();
        // The 11 mask checks bits 0, 1 and 3. A result of 2 means nothing changed and
        // recomposition is not forced, so when the composer allows skipping, the whole body is
        // skipped.
        if ((flags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1034450410, flags, -1, "com.velvetec.ecomsdk.ui.masspay.MassPayActivity.onCreate.<anonymous>.<anonymous>.<no name provided>.emit.<anonymous> (MassPayActivity.kt:83)");
            }
            // The inner content is wrapped by ComposableLambdaKt.composableLambda under a fixed
            // key with tracking enabled, so Compose treats it as its own recomposable group.
            MassPayActivityKt.sdkContent(false, ComposableLambdaKt.composableLambda(
                    composer, -17520947, true, new MassPayNavigationLambda(this.viewModel, this.activity)), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
