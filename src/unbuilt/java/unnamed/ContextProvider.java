/*
 * Supplies the Context in the holder, read at each get call rather than at construction, passed
 * through df.b_2.c.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements Of.a_2 {
    public final ContextHolder holder;

    public ContextProvider(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return (Context) df.b_2.c(this.holder.context);
    }
}
