/*
 * Sets the captured visibility state to true, then calls U.d_2.a with the focus manager and false.
 */
package unnamed;

public final class SetFlagAndDismissAction2 extends sg.u_2 implements rg.a_2 {
    public final U.e_2 $focusManager;
    public final G.X_2 $visibilityState;

    public SetFlagAndDismissAction2(U.e_2 focusManager, G.X_2 visibilityState) {
        super(0);
        this.$focusManager = focusManager;
        this.$visibilityState = visibilityState;
    }

    @Override
    public final Object f() {
        G.X_2 visibilityState = this.$visibilityState;
        Boolean bool = Boolean.TRUE;
        // The state is updated before the focus call, so the flag is already true when that call
        // runs.
        visibilityState.setValue(bool);
        U.d_2.a(this.$focusManager, false, 1, null);
        return dg.L_2.a;
    }
}
