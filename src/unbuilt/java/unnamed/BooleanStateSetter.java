/*
 * One-argument callback that writes the Boolean it receives into the captured state; any
 * non-Boolean argument fails the cast.
 */
package unnamed;

public final class BooleanStateSetter extends sg.u_2 implements rg.l_2 {
    public final G.X_2 state;

    public BooleanStateSetter(G.X_2 mutableState) {
        super(1);
        this.state = mutableState;
    }

    @Override
    public final Object M(Object value) {
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        this.state.setValue(bool);
        return dg.L_2.a;
    }
}
