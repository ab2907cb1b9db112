/*
 * Calls TextComponents.TextLabel again with the modifier, label and bit values it captured; it
 * acts as a two-argument callback that ignores its second argument.
 */
package unnamed;

public final class RecomposeWithModifierLambda extends sg.u_2 implements rg.p_2 {
    public final R.h_2 modifier;

    public final String label;

    public final int changedBits;

    public final int flags;

    public RecomposeWithModifierLambda(int i, int i2, final R.h_2 modifier, final String label) {
        super(2);
        this.modifier = modifier;
        this.label = label;
        this.changedBits = i;
        this.flags = i2;
    }

    @Override
    public final Object s0(final Object obj, final Object obj2) {
        G.l_2 $composer = (G.l_2) obj;
        ((Number) obj2).intValue();
        // changedBits goes through G.l0_2.a after its lowest bit is set, so 4 becomes 5; flags is
        // passed unchanged.
        TextComponents.TextLabel(
                G.l0_2.a(this.changedBits | 1),
                this.flags,
                $composer,
                this.modifier,
                this.label
        );
        return dg.L_2.a;
    }
}
