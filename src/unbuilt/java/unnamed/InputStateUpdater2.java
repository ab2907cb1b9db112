/*
 * Focus callback that stores it.g() in focusedState and derives fieldState from focus and the
 * current text.
 */
package unnamed;

public final class InputStateUpdater2 extends sg.u_2 implements rg.l_2 {
    public final G.X_2 focusedState;
    public final G.X_2 fieldState;
    public final G.X_2 valueState;

    public InputStateUpdater2(G.X_2 mutableState, G.X_2 mutableState2, G.X_2 mutableState3) {
        super(1);
        this.focusedState = mutableState;
        this.fieldState = mutableState2;
        this.valueState = mutableState3;
    }

    @Override
    public final Object M(Object iVar) {
        U.i_2 it = (U.i_2) iVar;
        sg.t_2.h(it, "it");
        this.focusedState.setValue(Boolean.valueOf(it.g()));
        // Focused gives FocusedFieldState.INSTANCE; unfocused empty text gives
        // UnfocusedFieldState(true, false); unfocused text shorter than 3, for example "12", gives
        // (false, true); 3 or more characters give (false, false).
        this.fieldState.setValue(!it.g() ? ((String) this.valueState.getValue()).length() == 0 ? new UnfocusedFieldState(true, false) : new UnfocusedFieldState(false, ((String) this.valueState.getValue()).length() < 3) : FocusedFieldState.INSTANCE);
        return dg.L_2.a;
    }
}
