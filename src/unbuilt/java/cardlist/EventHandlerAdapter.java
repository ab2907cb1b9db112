package cardlist;

import dg.Unit;

import rg.Function1;

import sg.FunctionReferenceImpl;
import sg.Intrinsics;

/**
 * Bound reference that forwards each store event to processEvent on the receiver component.
 */
final class EventHandlerAdapter extends FunctionReferenceImpl implements Function1 {
     EventHandlerAdapter(Object receiver) {
        super(1, receiver, TransitOtherComponentImpl.class, "processEvent", "processEvent(Lcom/fenlazo/shared/feature/transit/main/other/impl/TransitOtherStore$Event;)V", 0);
    }

    public Object invoke(Object p1) {
        dispatchEvent((TransitOtherStore.Event) p1);
        return Unit.a;
    }

    public final void dispatchEvent(TransitOtherStore.Event p0) {
        Intrinsics.h(p0,"p0");
        TransitOtherComponentImpl.processEvent((TransitOtherComponentImpl)this.b, p0);
    }
}
