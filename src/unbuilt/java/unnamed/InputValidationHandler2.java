/*
 * Focus change handler that writes a new input state into $cardNumberState, derived from the
 * expiry text in $expiryState.
 */
package unnamed;

// Focus change handler: while focused shows the hint state, otherwise the validation state of the entered expiry.
public final class InputValidationHandler2 extends sg.u_2 implements rg.l_2 {
    public final G.X_2 $cardNumberState;
    public final G.X_2 $expiryState;

    public InputValidationHandler2(G.X_2 cardNumberState, G.X_2 expiryState) {
        super(1);
        this.$cardNumberState = cardNumberState;
        this.$expiryState = expiryState;
    }

    @Override
    public final Object M(Object value) {
        InputState hasFocus;
        U.i_2 it = (U.i_2) value;
        sg.t_2.h(it, "it");
        G.X_2 cardNumberState = this.$cardNumberState;
        // When it.g() is true, the hint style is stored. Otherwise empty text gives
        // InvalidInputState(true, false). Non-empty text gives InvalidInputState(false, true) only
        // if CardUtils.isValidExpiry rejects it, and InvalidInputState(false, false) if it accepts
        // it.
        if (it.g()) {
            hasFocus = HintTextStyle.INSTANCE;
        } else {
            boolean isEmpty = ((CharSequence) this.$expiryState.getValue()).length() == 0;
            hasFocus = new InvalidInputState(isEmpty, !isEmpty && !CardUtils.isValidExpiry((String) this.$expiryState.getValue()));
        }
        cardNumberState.setValue(hasFocus);
        return dg.L_2.a;
    }
}
