/*
 * Singleton composable body for the mass pay web view's top bar. It shows ScreenHeader with the
 * payment header string and NoOpAction as its action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MassPayWebViewLambda extends Lambda implements Function2 {
    public static final MassPayWebViewLambda INSTANCE = new MassPayWebViewLambda();

    public MassPayWebViewLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Inputs unchanged and the composer skipping means the header is not composed again; any
        // other case draws it.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-526022476, intValue, -1, "com.velvetec.ecomsdk.ui.masspay.ComposableSingletons$MassPayWebViewScreenKt.lambda-1.<anonymous> (MassPayWebViewScreen.kt:55)");
            }
            // The title is looked up from resources on each composition, so it follows the current
            // locale; NoOpAction.INSTANCE makes the header action do nothing.
            ScreenHeaderKt.ScreenHeader(StringResources_androidKt.stringResource(R.string.pcsdk_payment_header, composer, 0), false, 0, NoOpAction.INSTANCE, composer, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping must still advance the composer past this group to keep its slots aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
