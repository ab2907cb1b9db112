/*
 * When invoked, sets focusState to true and then calls e on focusRequester.
 */
package unnamed;

public final class RequestFocusOnClickAction extends sg.u_2 implements rg.a_2 {

    public final androidx.compose.ui.focus.k_2 focusRequester;

    public final G.X_2 focusState;

    public RequestFocusOnClickAction(androidx.compose.ui.focus.k_2 focusRequester, G.X_2 focusState) {
        super(0);
        this.focusRequester = focusRequester;
        this.focusState = focusState;
    }

    @Override
    public final Object f() {
        // focusState is set before the request, so it stays true even when e throws and the
        // exception is swallowed.
        this.focusState.setValue(true);
        // Failures while requesting focus are ignored.
        try {
            focusRequester.e();
        } catch (Exception e) {
        }
        return dg.L_2.a;
    }
}
