/*
 * Extends the incoming modifier using one value. It reads the tb.o_2 provided under tb.q_2.b(),
 * takes its c() value, passes it to tb.k_2.a, and chains the result on with z.H_2.g. Nothing is
 * remembered, so the chain is rebuilt on each call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class StatusBarsPaddingModifier4 extends Lambda implements Function3 {
    public static final StatusBarsPaddingModifier4 INSTANCE = new StatusBarsPaddingModifier4();

    public StatusBarsPaddingModifier4() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int i = NumberResolver.resolveInt((Number) obj3, composed, "$this$composed", composer, -1926572178);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1926572178, i, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }
        tb.o_2 insets = (tb.o_2) composer.consume(tb.q_2.b());
        Modifier padded = z.H_2.g(composed, tb.k_2.a(insets.c(), false, true, false, false, 0.0f, 0.0f, 0.0f, 0.0f, composer, 384, 506));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes a replaceable group opened before this method body, since no start appears here;
        // removing it would unbalance the composer.
        composer.endReplaceableGroup();
        return padded;
    }
}
