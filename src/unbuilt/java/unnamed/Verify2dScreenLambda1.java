/*
 * Shows an error message for the 2D verification screen inside an animated-visibility block: a
 * spacer and then error text from a string resource. It captures nothing, so one shared INSTANCE
 * is reused.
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

public final class Verify2dScreenLambda1 extends Lambda implements Function3 {
    public static final Verify2dScreenLambda1 INSTANCE = new Verify2dScreenLambda1();

    public Verify2dScreenLambda1() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The scope is only null-checked and not otherwise read.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-991156183, intValue, -1, "com.velvetec.ecomsdk.ui.auth2d.ComposableSingletons$Verify2dScreenKt.lambda-1.<anonymous> (Verify2dScreen.kt:235)");
        }
        // The spacer is emitted before the text, so it precedes the text in the parent layout. Its
        // modifier is z.V_2.o with D0.h_2.p(4).
        SpacerKt.Spacer(z.V_2.o(Modifier.Companion, D0.h_2.p(4)), composer, 6);
        // Same fixed ints 0 and 2 and no modifier as in the expiration-date error lambda; only the
        // string resource differs.
        TextComponents.FieldErrorText(0, 2, composer, null, StringResources_androidKt.stringResource(2131951780, composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
