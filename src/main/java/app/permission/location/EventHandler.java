/*
 * Routes each store event to the component: invoke casts the argument to an Event,
 * invokeProcessEvent rejects null and calls the static bridge into the private processEvent, and
 * Unit is returned as the one-argument function result.
 */
package app.permission.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class EventHandler extends FunctionReferenceImpl implements Function1 {
    EventHandler(Object receiver) {
        super(1, receiver, LocationPermissionComponent.class, "processEvent", "processEvent(Lcom/fenlazo/shared/feature/permission/location/impl/LocationPermissionStore$Event;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        invokeProcessEvent((LocationPermissionStore.Event) o);
        return Unit.INSTANCE;
    }

    public final void invokeProcessEvent(LocationPermissionStore.Event p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        LocationPermissionComponent.accessProcessEvent((LocationPermissionComponent) receiver, p0);
    }
}
