/*
 * Turns a focus event into a FieldState and writes it to validationState: FocusedFieldState when
 * g() is true, otherwise an InputFieldState computed from the current card-number text.
 */
package unnamed;

public final class CardNumberChangeHandler extends sg.u_2 implements rg.l_2 {
    public final G.X_2 validationState;
    public final G.X_2 cardNumberState;

    public CardNumberChangeHandler(G.X_2 validation, G.X_2 cardNumber) {
        super(1);
        validationState = validation;
        cardNumberState = cardNumber;
    }

    @Override
    public final Object M(Object p1) {
        U.i_2 focusState = (U.i_2) p1;
        sg.t_2.h(focusState, "it");
        FieldState state;
        if (focusState.g()) {
            state = FocusedFieldState.INSTANCE;
        } else {
            boolean empty = ((String) cardNumberState.getValue()).length() == 0;
            // The arguments are the empty flag and the short-input flag, where short means 1 or 2
            // characters. Examples: "" gives (true, false), "12" gives (false, true), "1234" gives
            // (false, false).
            state = new InputFieldState(empty, ((String) cardNumberState.getValue()).length() < 3 && !empty);
        }
        validationState.setValue(state);
        return dg.L_2.a;
    }
}
