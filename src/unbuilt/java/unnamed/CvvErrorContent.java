/*
 * Content for an AnimatedVisibility block under the CVV field, and it captures no state. It first
 * emits an element whose modifier is built from a 4-unit value. Then it shows FieldErrorText with
 * the localized check-the-highlighted-fields string.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CvvErrorContent extends Lambda implements Function3 {
    /**
     * Because nothing is captured, one shared instance serves every call.
     */
    public static final CvvErrorContent INSTANCE = new CvvErrorContent();

    public CvvErrorContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object composer, Object num) {
        AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) animatedVisibilityScope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope2, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1824263629, intValue, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$CvvFieldKt.lambda-2.<anonymous> (CvvField.kt:155)");
        }
        z.Y_2.a(z.V_2.o(Modifier.Companion, D0.h_2.p(4)), composer2, 6);
        // The string is resolved through the composer, so it follows the current configuration at
        // each composition.
        TextComponents.FieldErrorText(0, 2, composer2, null, StringResources_androidKt.stringResource(R.string.velvetec_ui_check_the_highlighted_fields, composer2, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
