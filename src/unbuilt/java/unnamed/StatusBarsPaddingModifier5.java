/*
 * Composed modifier that pads content by the status-bar insets. Each time it composes, it reads
 * the current status-bar inset from the composition local returned by tb.q_2.b() and applies the
 * padding that tb.k_2.a builds from it.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.google.accompanist.insets.WindowInsets;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/* compiled from: Padding.kt */
public final class StatusBarsPaddingModifier5 extends Lambda implements Function3 {
    /**
     * A single stateless instance shared by every caller.
     */
    public static final StatusBarsPaddingModifier5 instance = new StatusBarsPaddingModifier5();

    public StatusBarsPaddingModifier5() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // startComposed returns the changed flags, which this body uses only when tracing is on.
        // The group is closed by endReplaceableGroup right before the return.
        int changed = ComposeGroupHelper.startComposed((Number) obj3, modifier, "$this$composed", composer, -1926572178);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1926572178, changed, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }
        // The inset is read on each composition without remember. It goes to tb.k_2.a with the
        // booleans false, true, false, false and all four floats at zero.
        Modifier padding = PaddingKt.padding(modifier, tb.k_2.a(((WindowInsets) composer.consume(tb.q_2.b())).getStatusBars(), false, true, false, false, 0.0f, 0.0f, 0.0f, 0.0f, composer, 384, 506));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return padding;
    }
}
