/*
 * Modifier factory run inside composed. For the receiving modifier, it reads two inset types from
 * the current window insets and combines them into one type that is remembered until either input
 * changes. It then pads the modifier by the insets of that combined type and returns the padded
 * modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.google.accompanist.insets.WindowInsets;
import com.google.accompanist.insets.WindowInsetsKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NavigationBarsImePaddingModifier4 extends Lambda implements Function3 {
    public static final NavigationBarsImePaddingModifier4 INSTANCE = new NavigationBarsImePaddingModifier4();

    public NavigationBarsImePaddingModifier4() {
        super(3);
    }

    @Override
    public final Object invoke(Object receiver, Object $composer, Object $changed) {
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) $composer;
        int changed = ComposedGroupHelper.start((Number) $changed, modifier, "$this$composed", composer, -849407493);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-849407493, changed, -1, "com.google.accompanist.insets.navigationBarsWithImePadding.<anonymous> (Padding.kt:250)");
        }
        WindowInsets.Type firstType = ((WindowInsets) composer.consume(WindowInsetsKt.getLocalWindowInsets())).b();
        WindowInsets.Type secondType = ((WindowInsets) composer.consume(WindowInsetsKt.getLocalWindowInsets())).a();
        composer.startReplaceableGroup(511388516);
        // The combined type is rebuilt when either input type changed or nothing has been
        // remembered yet; otherwise the cached combination is reused.
        boolean invalid = composer.changed(firstType) | composer.changed(secondType);
        Object insetsType = composer.rememberedValue();
        if (invalid || insetsType == Composer.Companion.getEmpty()) {
            insetsType = tb.r_2.a(firstType, secondType);
            composer.updateRememberedValue(insetsType);
        }
        composer.endReplaceableGroup();
        Modifier padded = PaddingKt.padding(modifier, tb.k_2.a((WindowInsets.Type) insetsType, true, false, true, true, 0.0F, 0.0F, 0.0F, 0.0F, composer, 27696, 484));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This end has no matching start in this method, so it closes a group entered before the
        // body ran; removing it would leave the composer's groups unbalanced.
        composer.endReplaceableGroup();
        return padded;
    }
}
