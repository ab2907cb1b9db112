/*
 * Composed modifier that pads content by the combined IME and navigation-bar insets. It reads both
 * insets from the composition local returned by tb.q_2.b(), remembers the merged value from
 * tb.r_2.a, and applies padding that tb.k_2.a builds from it. The merged value is rebuilt only
 * when either inset object changes or nothing has been remembered yet.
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
public final class NavigationBarsImePadding extends Lambda implements Function3 {
    /**
     * One shared instance is enough, because the lambda holds no state.
     */
    public static final NavigationBarsImePadding instance = new NavigationBarsImePadding();

    public NavigationBarsImePadding() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // ComposeGroupHelper.startComposed yields the changed flags used for tracing. The
        // endReplaceableGroup just before the return is the last group call on this path.
        int changed = ComposeGroupHelper.startComposed((Number) obj3, modifier, "$this$composed", composer, -849407493);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-849407493, changed, -1, "com.google.accompanist.insets.navigationBarsWithImePadding.<anonymous> (Padding.kt:250)");
        }
        // Both insets come from separate reads of the same composition local.
        WindowInsets.Type ime = ((WindowInsets) composer.consume(tb.q_2.b())).getIme();
        WindowInsets.Type navigationBars = ((WindowInsets) composer.consume(tb.q_2.b())).getNavigationBars();
        composer.startReplaceableGroup(511388516);
        // A non-short-circuit | makes both changed() calls always run. Each call records its
        // argument in the slot table, so skipping one would shift later slots.
        boolean changedInsets = composer.changed(ime) | composer.changed(navigationBars);
        Object rememberedValue = composer.rememberedValue();
        // Composer.Companion.getEmpty() marks the first composition, when nothing has been
        // remembered yet.
        if (changedInsets || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = tb.r_2.a(ime, navigationBars);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        // The merged inset is passed to tb.k_2.a with the booleans true, false, true, true and all
        // four float arguments at zero.
        Modifier padding = PaddingKt.padding(modifier, tb.k_2.a((WindowInsets.Type) rememberedValue, true, false, true, true, 0.0f, 0.0f, 0.0f, 0.0f, composer, 27696, 484));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return padding;
    }
}
