/*
 * A zero-argument action that sets the captured state to Boolean.TRUE each time f runs.
 */
package unnamed;

public final class SetTrueAction2 extends sg.u_2 implements rg.a_2 {
    public final G.X_2 state;

    public SetTrueAction2(G.X_2 state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object f() {
        this.state.setValue(Boolean.TRUE);
        return dg.L_2.a;
    }
}
