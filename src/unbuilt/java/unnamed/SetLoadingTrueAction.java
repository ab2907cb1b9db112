/*
 * No-argument callback that sets the held state to Boolean.TRUE each time it runs and returns
 * dg.L_2.a.
 */
package unnamed;

public final class SetLoadingTrueAction extends sg.u_2 implements rg.a_2 {
    public final G.X_2 loadingState;

    public SetLoadingTrueAction(G.X_2 mutableState) {
        super(0);
        this.loadingState = mutableState;
    }

    @Override
    public final Object f() {
        this.loadingState.setValue(Boolean.TRUE);
        return dg.L_2.a;
    }
}
