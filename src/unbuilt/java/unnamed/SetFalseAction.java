/*
 * A zero-argument action that sets the captured state to Boolean.FALSE each time f runs.
 */
package unnamed;

public final class SetFalseAction extends sg.u_2 implements rg.a_2 {
    public final G.X_2 state;

    public SetFalseAction(G.X_2 state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object f() {
        this.state.setValue(Boolean.FALSE);
        return dg.L_2.a;
    }
}
