/*
 * Action with no arguments that writes true into the captured $payEnabled$delegate on every call
 * and returns dg.L_2.a.
 */
package unnamed;

// Sets the captured flag to true.
public final class ShowFlagAction extends sg.u_2 implements rg.a_2 {
    public final G.X_2 $payEnabled$delegate;

    public ShowFlagAction(G.X_2 $payEnabled$delegate) {
        super(0);
        this.$payEnabled$delegate = $payEnabled$delegate;
    }

    @Override
    public final Object f() {
        this.$payEnabled$delegate.setValue(Boolean.TRUE);
        return dg.L_2.a;
    }
}
