/*
 * Composed modifier that pads the receiver by a value built from two insets objects. It reads both
 * objects through the composer on each call and keeps their combination in a slot, rebuilding it
 * only when a change is reported. It then applies padding from that value to the incoming modifier
 * and returns the padded modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NavBarImePaddingModifier extends Lambda implements Function3 {

    public static final NavBarImePaddingModifier INSTANCE = new NavBarImePaddingModifier();

    public NavBarImePaddingModifier() {
        super(3);
    }

    @Override
    public final Object invoke(Object $this$composed, Object $composer, Object $changed) {
        R.h_2 $this$composed2 = (R.h_2) $this$composed;
        Composer $composer2 = (Composer) $composer;
        // i carries the flag value that is passed to G.n_2.X when G.n_2.M() is true.
        int i = ComposedModifierSupport.begin((Number) $changed, $this$composed2, "$this$composed", $composer2, -849407493);
        if (G.n_2.M()) {
            G.n_2.X(-849407493, i, -1, "com.google.accompanist.insets.navigationBarsWithImePadding.<anonymous> (Padding.kt:250)");
        }
        tb.o_2.b_2 insets = ((tb.o_2) $composer2.I(tb.q_2.b())).b();
        tb.o_2.b_2 imeInsets = ((tb.o_2) $composer2.I(tb.q_2.b())).a();
        $composer2.e(511388516);
        // Bitwise | is used instead of ||, so Q runs on both values every time, even when the
        // first call already returns true.
        boolean invalid$iv$iv = $composer2.Q(insets) | $composer2.Q(imeInsets);
        Object it$iv$iv = $composer2.f();
        // A new value is built with tb.r_2.a and passed to H if either Q check was true or f()
        // returned Composer.Companion.getEmpty(). Otherwise the value from f() is reused.
        if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
            Object value$iv$iv = tb.r_2.a(insets, imeInsets);
            $composer2.H(value$iv$iv);
            it$iv$iv = value$iv$iv;
        }
        $composer2.N();
        // Besides the combined value, the padding call receives four flags (true, false, true,
        // true) and four zero floats.
        R.h_2 padded = z.H_2.g($this$composed2, tb.k_2.a((tb.o_2.b_2) it$iv$iv, true, false, true, true, 0.0f, 0.0f, 0.0f, 0.0f, $composer2, 27696, 484));
        if (G.n_2.M()) {
            G.n_2.W();
        }
        $composer2.N();
        return padded;
    }

}
