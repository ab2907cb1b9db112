/*
 * Calls the handler's handle method once for every value the collected flow emits; the value
 * itself is ignored and collection carries on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CompletionCollector implements FlowCollector {
    public final EventHandler handler;

    public CompletionCollector(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        this.handler.handle();
        return Unit.INSTANCE;
    }
}
