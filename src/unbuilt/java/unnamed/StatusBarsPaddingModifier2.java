/*
 * Extends a modifier with padding. The shared instance acts as a three-argument callback that
 * takes the modifier, a composer and the change bits, builds the padding with tb.k_2.a from the
 * value read via tb.q_2.b, and returns the modifier with that padding applied by z.H_2.g.
 */
package unnamed;

public final class StatusBarsPaddingModifier2 extends sg.u_2 implements rg.q_2 {

    public static final StatusBarsPaddingModifier2 instance = new StatusBarsPaddingModifier2();

    public StatusBarsPaddingModifier2() {
        super(3);
    }

    @Override
    public final Object K(final Object obj, final Object obj2, final Object obj3) {
        final R.h_2 it = (R.h_2) obj;
        final G.l_2 $composer = (G.l_2) obj2;
        final int $changed = ComposedModifierHelper.startComposed((Number) obj3, it, "$this$composed", $composer, -1926572178);
        if (G.n_2.M()) {
            G.n_2.X(-1926572178, $changed, -1, "com.google.accompanist.insets.statusBarsPadding.<anonymous> (Padding.kt:119)");
        }

        // Of the four boolean arguments given to tb.k_2.a, only the second is true.
        R.h_2 paddedModifier = z.H_2.g(it, tb.k_2.a(
                        ((tb.o_2) $composer.I(tb.q_2.b())).c(),
                        false,
                        true,
                        false,
                        false,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        $composer,
                        0x180,
                        0x1FA));

        if (G.n_2.M()) {
            G.n_2.W();
        }

        // N is called on every path, after W when that ran, and before the padded modifier is
        // returned.
        $composer.N();
        return paddedModifier;
    }
}
