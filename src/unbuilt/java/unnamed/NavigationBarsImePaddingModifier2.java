/*
 * Provides one shared composed modifier that pads content for both the navigation bars and the
 * soft keyboard. For each composition it reads the navigation-bar insets and the IME insets from
 * LocalWindowInsets. It merges them side by side into one inset type that is remembered across
 * recompositions, then turns the result into padding on the receiving modifier. Start, end and
 * bottom are applied and the top is not.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.google.accompanist.insets.WindowInsets;
import com.google.accompanist.insets.WindowInsetsKt;
import com.google.accompanist.insets.WindowInsetsTypeKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NavigationBarsImePaddingModifier2 extends Lambda implements Function3 {
    /**
     * Stateless, so one static instance serves every use site.
     */
    public static final NavigationBarsImePaddingModifier2 instance = new NavigationBarsImePaddingModifier2();

    public NavigationBarsImePaddingModifier2() {
        super(3);
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier $this$composed = (Modifier) modifier;
        Composer $composer = (Composer) composer;
        int $changed = ComposeOutlines.startComposed((Number) changed, $this$composed, "$this$composed", $composer, -849407493);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-849407493, $changed, -1,
                    "com.google.accompanist.insets.navigationBarsWithImePadding.<anonymous> (Padding.kt:250)");
        }

        WindowInsets.Type navigationBars = ((WindowInsets) $composer.consume(WindowInsetsKt.getLocalWindowInsets())).getNavigationBars();
        WindowInsets.Type imeBars = ((WindowInsets) $composer.consume(WindowInsetsKt.getLocalWindowInsets())).getIme();

        $composer.startReplaceableGroup(511388516);
        // The remembered merge is rebuilt only when either inset object changes, or on first
        // composition when the slot still holds the empty marker.
        boolean invalid = $composer.changed(navigationBars) | $composer.changed(imeBars);
        Object it = $composer.rememberedValue();
        if (invalid || it == Composer.Companion.getEmpty()) {
            // Each side takes the larger of the two insets. For example, a 48px navigation-bar
            // bottom and a 300px keyboard bottom give 300px. When the keyboard is hidden, its
            // bottom of 0 leaves 48px.
            it = WindowInsetsTypeKt.coerceEachDimensionAtLeast(navigationBars, imeBars);
            $composer.updateRememberedValue(it);
        }

        $composer.endReplaceableGroup();

        // The four booleans are applyStart, applyTop, applyEnd and applyBottom, so top padding is
        // left to other modifiers.
        Modifier result = androidx.compose.foundation.layout.PaddingKt.padding(
                $this$composed,
                com.google.accompanist.insets.PaddingKt.rememberInsetsPaddingValues((WindowInsets.Type) it, true, false, true, true,
                        0.0F, 0.0F, 0.0F, 0.0F, $composer, 27696, 484)
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceableGroup();
        return result;
    }
}
