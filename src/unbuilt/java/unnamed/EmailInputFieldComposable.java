/*
 * Stateless content lambda, shared through the instance field, whose receiver parameter is named
 * AnimatedVisibility. Each call passes Modifier.Companion and 4 through z.V_2.o to z.Y_2.a. It
 * then shows FieldErrorText with the text resolved from R.string.pt_wrong_email.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailInputFieldComposable extends Lambda implements Function3 {
    public static final EmailInputFieldComposable instance = new EmailInputFieldComposable();

    public EmailInputFieldComposable() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((u.g_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(u.g_2 AnimatedVisibility, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        // Trace start and end run only while a trace is in progress, so the two checks stay paired
        // around the body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-315036974, changed, -1, "com.velvetec.ecomsdk.ui.components.input.ComposableSingletons$EmailInputFieldKt.lambda-1.<anonymous> (EmailInputField.kt:121)");
        }
        z.Y_2.a(z.V_2.o(Modifier.Companion, D0.h_2.p(4)), composer, 6);
        TextComponents.FieldErrorText(0, 2, composer, null, o0.e_2.a(R.string.pt_wrong_email, composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
