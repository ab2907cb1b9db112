/*
 * Stores the Boolean it receives in the given state; an argument that is not a Boolean fails the
 * cast before the state is touched.
 */
package unnamed;

public final class SetBooleanStateAction extends sg.u_2 implements rg.l_2 {
    public final G.X_2 state;

    public SetBooleanStateAction(G.X_2 mutableState) {
        super(1);
        this.state = mutableState;
    }

    @Override
    public final Object M(Object obj) {
        state.setValue(((Boolean) obj).booleanValue());
        return dg.L_2.a;
    }
}
