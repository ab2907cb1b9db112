/*
 * Calls O on the captured t1.l_2 object each time it is invoked, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda implements Function0 {
    /**
     * Fixed at construction; every invoke uses this same object.
     */
    public final t1.l_2 $navigator;

    public RetryAction(t1.l_2 navigator) {
        super(0);
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.$navigator.O();
        return Unit.INSTANCE;
    }
}
