/*
 * Draws the dialog message with the captured color and text style at a fixed font size of 16, and
 * skips the work when the composer allows it.
 */
package unnamed;

public final class BaseDialogContent3 extends sg.u_2 implements rg.p_2 {
    public final String $message;
    public final long $textColor;
    public final w0.k_2 $textStyle;
    /**
     * Flags from the enclosing call. Only its bits 4 to 6, which describe the message, are passed
     * on.
     */
    public final int $$changed;

    public BaseDialogContent3(String str, long j, w0.k_2 textStyle, int i) {
        super(2);
        this.$message = str;
        this.$textColor = j;
        this.$textStyle = textStyle;
        this.$$changed = i;
    }

    @Override
    public final Object s0(Object obj, Object obj2) {
        G.l_2 composer = (G.l_2) obj;
        int changed = ((Number) obj2).intValue();
        // The mask 11 keeps bits 0, 1 and 3, and the result equals 2 only when bit 1 alone is set
        // among them. For example, changed = 2 gives 2 and can skip, while changed = 3 gives 3 and
        // always draws.
        if ((changed & 11) == 2 && composer.v()) {
            composer.C();
        } else {
            if (G.n_2.M()) {
                G.n_2.X(1561183761, changed, -1, "com.velvetec.ecomsdk.ui.components.BaseDialog.<anonymous> (BaseDialog.kt:38)");
            }
            long fontSize = D0.t_2.e(16);
            // The & binds before the |. For example, $$changed = 0x20 becomes 0x4 after the shift
            // and the mask of 14, and 0xc00 is then always added.
            E.t0_2.b(this.$message, null, this.$textColor, fontSize, null, null, this.$textStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (this.$$changed >> 3) & 14 | 0xc00, 0, 130994);
            if (G.n_2.M()) {
                G.n_2.W();
            }
        }
        return dg.L_2.a;
    }
}
