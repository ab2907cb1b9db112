/*
 * A zero-argument action that calls e() on the captured focus manager each time f runs, then
 * returns dg.L_2.a.
 */
package unnamed;

public final class FocusClearAction2 extends sg.u_2 implements rg.a_2 {
    public final androidx.compose.ui.focus.k_2 focusManager;

    public FocusClearAction2(androidx.compose.ui.focus.k_2 focusManager) {
        super(0);
        this.focusManager = focusManager;
    }

    @Override
    public final Object f() {
        this.focusManager.e();
        return dg.L_2.a;
    }
}
