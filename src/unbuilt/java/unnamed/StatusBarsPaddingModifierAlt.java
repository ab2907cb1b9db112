/*
 * Matches StatusBarsPaddingModifier3 step for step. It opens the composed group, reads a value
 * from the tb.q_2.b composition local and passes one of its fields to tb.k_2.a with one of four
 * flags set. It then joins the result onto the receiver through z.H_2.g and returns the joined
 * modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class StatusBarsPaddingModifierAlt extends Lambda implements Function3 {
    public static final StatusBarsPaddingModifierAlt INSTANCE = new StatusBarsPaddingModifierAlt();

    public StatusBarsPaddingModifierAlt() {
        super(3);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier composed = (Modifier) o;
        Composer composer = (Composer) o1;
        // The returned flag word is used only for the trace call below, and the same key is used
        // for tracing.
        int i = ComposedModifierSupport.startComposed((Number) o2, composed, "$this$composed", composer, -1926572178);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1926572178, i, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }
        Modifier then = z.H_2.g(composed, tb.k_2.a(((tb.o_2) composer.consume(tb.q_2.b())).c(), false, true, false, false, 0.0f, 0.0f, 0.0f, 0.0f, composer, 384, 506));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This ends the group opened for this body. Removing it or moving it after the return
        // leaves the composer's groups unbalanced.
        composer.endReplaceableGroup();
        return then;
    }
}
