/*
 * Shows an error message for the expiration date field inside an animated-visibility block: a
 * spacer followed by error text from a string resource. It captures nothing, so it is shared
 * through one INSTANCE.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpirationDateFieldLambda1 extends Lambda implements Function3 {
    public static final ExpirationDateFieldLambda1 INSTANCE = new ExpirationDateFieldLambda1();

    public ExpirationDateFieldLambda1() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The AnimatedVisibility scope is only checked for null; nothing else reads it.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2049983660, intValue, -1, "com.velvetec.ecomsdk.ui.components.input.card.ComposableSingletons$ExpirationDateFieldKt.lambda-1.<anonymous> (ExpirationDateField.kt:178)");
        }
        // The spacer is emitted before the text, so it precedes the text in the parent layout. Its
        // modifier is z.V_2.o applied with D0.h_2.p(4).
        SpacerKt.Spacer(z.V_2.o(Modifier.Companion, D0.h_2.p(4)), composer, 6);
        // FieldErrorText receives the fixed ints 0 and 2 and no modifier.
        TextComponents.FieldErrorText(0, 2, composer, null, StringResources_androidKt.stringResource(2131951782, composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
