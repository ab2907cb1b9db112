/*
 * Each value handed to c triggers listener.loadPaymentData(); the value and continuation are
 * ignored.
 */
package unnamed;

public final class ActionCollector implements Hg.g_2 {
    public final StateListener listener;

    public ActionCollector(StateListener stateListener) {
        this.listener = stateListener;
    }

    @Override
    public final Object c(Object value, hg.d_2 continuation) {
        this.listener.loadPaymentData();
        return dg.L_2.a;
    }
}
