/*
 * Handles a new text value for a three-digit code. When the raw text is at most three characters
 * long, it stores only the digits in codeState and reports that value; it calls onComplete
 * whenever the raw text is exactly three characters long.
 */
package unnamed;

public final class ThreeDigitCodeChangeHandler extends sg.u_2 implements rg.l_2 {

    public final G.X_2 codeState;

    public final rg.l_2 onCodeChanged;

    public final rg.a_2 onComplete;

    public ThreeDigitCodeChangeHandler(G.X_2 mutableState, rg.l_2 function1, rg.a_2 function0) {
        super(1);
        this.codeState = mutableState;
        this.onCodeChanged = function1;
        this.onComplete = function0;
    }

    @Override
    public final Object M(Object obj) {
        sg.t_2.h((String) obj, "value");
        String filteredValue$iv;
        // The length check applies to the raw text before filtering; for 1a the state becomes 1,
        // while 1234 is ignored.
        if (((String) obj).length() <= 3) {
            G.X_2 mutableState = this.codeState;
            filteredValue$iv = (String) obj;
            CharSequence newValue = (CharSequence) new StringBuilder();

            int l = filteredValue$iv.length();
            for (int i = 0; i < l; ++i) {
                char element$iv = filteredValue$iv.charAt(i);
                if (Character.isDigit(element$iv)) {
                    ((StringBuilder) newValue).append(element$iv);
                }
            }
            filteredValue$iv = ((StringBuilder) newValue).toString();
            sg.t_2.g(filteredValue$iv, "filterTo(StringBuilder(), predicate).toString()");
            mutableState.setValue(filteredValue$iv);
            this.onCodeChanged.M(this.codeState.getValue());
        }
        // onComplete runs after the state update whenever the raw text has three characters.
        if (((String) obj).length() == 3) {
            this.onComplete.f();
        }
        return dg.L_2.a;
    }
}
