/*
 * Action with no arguments that writes false into the captured $keyboardVisible$delegate on every
 * call and returns dg.L_2.a.
 */
package unnamed;

// Sets the captured flag to false.
public final class ClearFlagAction extends sg.u_2 implements rg.a_2 {
    public final G.X_2 $keyboardVisible$delegate;

    public ClearFlagAction(G.X_2 $keyboardVisible$delegate) {
        super(0);
        this.$keyboardVisible$delegate = $keyboardVisible$delegate;
    }

    @Override
    public final Object f() {
        this.$keyboardVisible$delegate.setValue(Boolean.FALSE);
        return dg.L_2.a;
    }
}
