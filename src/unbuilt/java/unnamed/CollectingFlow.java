/*
 * Passes collection through to an upstream flow, wrapping the downstream collector in an
 * ErrorWrappingCollector so every emission goes through that wrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingFlow implements Flow {
    public final Flow $upstream;

    public CollectingFlow(Hg.C_2 flow) {
        this.$upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.$upstream.collect(new ErrorWrappingCollector(flowCollector), continuation);
        // The suspension marker is returned unchanged so the caller suspends; any other result is
        // replaced by Unit.
        return collect == IntrinsicsKt.getCoroutineSuspended() ? collect : Unit.INSTANCE;
    }
}
