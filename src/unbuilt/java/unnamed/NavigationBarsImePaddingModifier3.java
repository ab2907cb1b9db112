/*
 * Extends the incoming modifier with a value built from two values, ime and navBars, read from the
 * tb.o_2 provided under tb.q_2.b(). It remembers a combined value from them via tb.r_2.a, passes
 * that to tb.k_2.a, and chains the result on with z.H_2.g.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NavigationBarsImePaddingModifier3 extends Lambda implements Function3 {
    public static final NavigationBarsImePaddingModifier3 INSTANCE = new NavigationBarsImePaddingModifier3();

    public NavigationBarsImePaddingModifier3() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int i = NumberResolver.resolveInt((Number) obj3, composed, "$this$composed", composer, -849407493);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-849407493, i, -1, "com.google.accompanist.insets.navigationBarsWithImePadding.<anonymous> (Padding.kt:250)");
        }
        tb.o_2.b_2 ime = ((tb.o_2) composer.consume(tb.q_2.b())).b();
        tb.o_2.b_2 navBars = ((tb.o_2) composer.consume(tb.q_2.b())).a();
        composer.startReplaceableGroup(511388516);
        // The combined value is recomputed only when either input changed or nothing is stored
        // yet; otherwise the remembered one is reused.
        boolean changed = composer.changed(ime) | composer.changed(navBars);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = tb.r_2.a(ime, navBars);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        Modifier padded = z.H_2.g(composed, tb.k_2.a((tb.o_2.b_2) rememberedValue, true, false, true, true, 0.0f, 0.0f, 0.0f, 0.0f, composer, 27696, 484));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This end has no start in the method, so a replaceable group must already be open when
        // invoke runs. It closes that group before the modifier is returned, and removing it would
        // unbalance the composer's groups.
        composer.endReplaceableGroup();
        return padded;
    }
}
