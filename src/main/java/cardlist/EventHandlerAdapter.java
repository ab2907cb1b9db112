/*
 * Adapts a store label callback into a one-argument Kotlin function. invoke casts the event and
 * forwards it to TransitOtherComponentImpl.processEvent on the bound component, which lets labels
 * reach the private handleEvent.
 */
package cardlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class EventHandlerAdapter extends FunctionReferenceImpl implements Function1 {
     EventHandlerAdapter(Object receiver) {
        super(1, receiver, TransitOtherComponentImpl.class, "processEvent", "processEvent(Lcom/fenlazo/shared/feature/transit/main/other/impl/TransitOtherStore$Event;)V", 0);
    }

    public Object invoke(Object p1) {
        dispatchEvent((TransitOtherStore.Event) p1);
        // Unit is returned to satisfy the Function1 contract expected by EmitCallback.
        return Unit.INSTANCE;
    }

    public final void dispatchEvent(TransitOtherStore.Event p0) {
        Intrinsics.checkNotNullParameter(p0,"p0");
        TransitOtherComponentImpl.processEvent((TransitOtherComponentImpl)this.receiver, p0);
    }
}
