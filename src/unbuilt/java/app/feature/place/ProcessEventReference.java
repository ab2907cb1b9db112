package app.feature.place;

import functions.ActionHandler;

import lang.Unit;

import runtime.BoundFunctionReference;
import runtime.Intrinsics;

/**
 * Bound reference that routes store events to the component's private processEvent.
 */
final class ProcessEventReference extends BoundFunctionReference implements ActionHandler {
    ProcessEventReference(Object obj) {
        super(1, obj, PlaceFeatureComponentImpl.class, "processEvent", "processEvent(Lcom/fenlazo/shared/feature/place/impl/PlaceStore$Event;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // Always returns Unit; the cast fails for anything that is not a PlaceStore event.
        processEvent((PlaceStore.Event) p1);
        return Unit.INSTANCE;
    }

    public final void processEvent(PlaceStore.Event p) {
        Intrinsics.h(p, "p0");
        PlaceFeatureComponentImpl.handleEvent((PlaceFeatureComponentImpl) this.receiver, p);
    }
}
