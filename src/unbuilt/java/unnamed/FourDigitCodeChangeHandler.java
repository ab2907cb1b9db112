/*
 * Handles a new field value for a four-digit code. It keeps only the digits of the value's text,
 * stores the formatted code and reports it while there are at most four digits, and calls
 * onComplete when exactly four digits remain.
 */
package unnamed;

public final class FourDigitCodeChangeHandler extends sg.u_2 implements rg.l_2 {

    public final G.X_2 codeState;

    public final rg.l_2 onCodeChanged;

    public final rg.a_2 onComplete;

    public FourDigitCodeChangeHandler(G.X_2 mutableState, rg.l_2 function1, rg.a_2 function0) {
        super(1);
        this.codeState = mutableState;
        this.onCodeChanged = function1;
        this.onComplete = function0;
    }

    @Override
    public final Object M(final Object obj) {
        String filteredValue;
        x0.N_2 it = (x0.N_2) obj;

        sg.t_2.h(it, "value");
        filteredValue = it.h();
        // Non-digit characters are dropped here, so the text 12a3 becomes 123.
        CharSequence newValue = (CharSequence) new StringBuilder();

        int l = filteredValue.length();
        for (int i = 0; i < l; ++i) {
            char element$iv = filteredValue.charAt(i);
            if (Character.isDigit(element$iv)) {
                ((StringBuilder) newValue).append(element$iv);
            }
        }
        filteredValue = ((StringBuilder) newValue).toString();
        sg.t_2.g(filteredValue, "filterTo(StringBuilder(), predicate).toString()");
        // Input that filters to more than four digits is ignored, so codeState and onCodeChanged
        // are left untouched; onCodeChanged receives the value read back from codeState, which is
        // the formatted code.
        if (filteredValue.length() <= 4) {
            this.codeState.setValue(
                    CodeFormatter.format(filteredValue));

            this.onCodeChanged
                    .M(
                            this.codeState.getValue());
        }

        // onComplete runs on each call whose filtered length is four, so further edits that keep
        // four digits call it again.
        if (filteredValue.length() == 4) {
            this.onComplete.f();
        }

        return dg.L_2.a;
    }
}
