/*
 * Recomputes an email field's display state each time it receives a U.i_2 value, using the current
 * text in textState.
 */
package unnamed;

public final class InputValidationHandler extends sg.u_2 implements rg.l_2 {
    public final G.X_2 fieldState;
    public final G.X_2 textState;

    public InputValidationHandler(G.X_2 fieldState, G.X_2 textState) {
        super(1);
        this.fieldState = fieldState;
        this.textState = textState;
    }

    @Override
    public final Object M(Object p0) {
        U.i_2 it = (U.i_2) p0;
        sg.t_2.h(it, "it");
        boolean isEmpty = ((CharSequence) this.textState.getValue()).length() == 0;
        // When it.g() is true the state is HintTextStyle.INSTANCE. Otherwise an
        // UnfocusedFieldState carries the empty flag and an error flag that is set only for
        // non-empty text failing isValidEmail, so an empty field is never marked as an error.
        InputFieldState state = it.g() ? HintTextStyle.INSTANCE : new UnfocusedFieldState(isEmpty, !isEmpty && !EmailValidator.isValidEmail((String) this.textState.getValue()));
        this.fieldState.setValue(state);
        return dg.L_2.a;
    }
}
