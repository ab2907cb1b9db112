/*
 * Draws the inside of a button. While loading it shows only a progress indicator. Otherwise it
 * shows the optional text and then the optional icon. The text colour is chosen from three stored
 * colours using the enabled flag and the current value of enabledState.
 */
package unnamed;

public final class BaseButtonContent extends sg.u_2 implements rg.q_2 {
    public final long contentColor;
    public final long disabledColor;
    public final G.K0_2 enabledState;
    public final boolean loading;
    public final String text;
    public final long borderColor;
    public final boolean enabled;
    public final w0.k_2 textStyle;
    public final Z.b_2 icon;

    public BaseButtonContent(boolean loading, String str, Z.b_2 icon, boolean enabled, long contentColor, long disabledColor, long borderColor, w0.k_2 textStyle, G.K0_2 enabledState) {
        super(3);
        this.loading = loading;
        this.text = str;
        this.icon = icon;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.borderColor = borderColor;
        this.textStyle = textStyle;
        this.enabledState = enabledState;
    }

    @Override // rg.q_2
    public final Object K(Object obj, Object obj2, Object obj3) {
        z.T_2 buttonScope = (z.T_2) obj;
        G.l_2 composer = (G.l_2) obj2;
        int i = ((Number) obj3).intValue();
        sg.t_2.h(buttonScope, "$this$Button");
        // When the bits of i under mask 81 equal 16 and composer.v() is true, the whole body is
        // skipped through composer.C(). Otherwise the content below is emitted again.
        if ((i & 81) == 16 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(1758157317, i, -1, "com.velvetec.ecomsdk.ui.components.BaseButton.<anonymous> (Button.kt:57)");
            }
            // loading takes priority: when it is true, neither the text nor the icon is drawn,
            // whatever their values.
            if (!this.loading) {
                composer.e(1825453637);
                String str = this.text;
                composer.e(1825453657);
                // A null text emits nothing, but the group opened just above is still closed, so
                // the calls to e and N stay paired.
                if (str != null) {
                    // Colour choice: if enabled is false, borderColor is used. If enabled is true,
                    // the state's value picks contentColor when true and disabledColor when false.
                    // For example, enabled=true with the state false gives disabledColor.
                    E.t0_2.b(str, z.H_2.h(R.h_2.l, D0.h_2.p(8)), this.enabled ? ((Boolean) this.enabledState.getValue()).booleanValue() ? this.contentColor : this.disabledColor : this.borderColor, D0.t_2.e(16), null, null, this.textStyle, D0.t_2.c(-0.2d), null, null, 0L, 0, false, 0, 0, null, null, composer, 12586032, 0, 130864);
                }
                composer.N();
                Z.b_2 icon = this.icon;
                // A null icon is skipped, so a button can show text only, icon only, both or
                // neither.
                if (icon != null) {
                    w.z_2.a(icon, null, z.H_2.h(R.h_2.l, D0.h_2.p(8)), null, null, 0.0f, null, composer, 440, 120);
                }
                composer.N();
            } else {
                composer.e(1825454272);
                // The loading branch draws just this indicator, sized 22 with padding 8, in the
                // same group-bracketing pattern as the other branch.
                E.T_2.a(z.V_2.r(z.H_2.j(R.h_2.l, 0.0f, D0.h_2.p(8), 1, null), D0.h_2.p(22)), W.C0_2.b.h(), D0.h_2.p(2), 0L, 0, composer, 438, 24);
                composer.N();
            }
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
