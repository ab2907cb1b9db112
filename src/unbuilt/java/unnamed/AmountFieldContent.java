/*
 * Holds the arguments of one AmountField call so it can be run later with two arguments. s0
 * unboxes its second argument only as a Number cast check, casts the first to G.l_2 and forwards
 * every stored value to AmountFieldKt.AmountField.
 */
package unnamed;

public final class AmountFieldContent extends sg.u_2 implements rg.p_2 {
    public final R.h_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final rg.a_2 onClick;
    public final int changed;
    public final int defaults;

    public AmountFieldContent(R.h_2 modifier, boolean enabled, boolean selected, rg.a_2 onClick, int changed, int defaults) {
        super(2);
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object s0(Object p0, Object p1) {
        ((Number) p1).intValue();
        // The stored changed value goes through G.l0_2.a with its lowest bit forced on, so 4
        // becomes 5; defaults passes unchanged.
        AmountFieldKt.AmountField(this.modifier, this.enabled, this.selected, this.onClick, (G.l_2) p0, G.l0_2.a(this.changed | 1), this.defaults);
        return dg.L_2.a;
    }
}
