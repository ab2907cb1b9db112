/*
 * Wraps the component's event handler as a one-argument function bound to one component instance.
 * Each store label is cast to PlaceStore.Event, null-checked and routed to processEvent through
 * the static handleEvent bridge, and the call returns Unit.
 */
package app.feature.place;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ProcessEventReference extends FunctionReferenceImpl implements Function1 {
    ProcessEventReference(Object obj) {
        super(1, obj, PlaceFeatureComponentImpl.class, "processEvent", "processEvent(Lcom/fenlazo/shared/feature/place/impl/PlaceStore$Event;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        processEvent((PlaceStore.Event) p1);
        return Unit.INSTANCE;
    }

    public final void processEvent(PlaceStore.Event p) {
        Intrinsics.checkNotNullParameter(p, "p0");
        PlaceFeatureComponentImpl.handleEvent((PlaceFeatureComponentImpl) this.receiver, p);
    }
}
