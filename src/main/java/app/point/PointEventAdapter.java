/*
 * Adapts a PointScreen into a one-argument function so it can be wrapped in an EmitCallback for
 * the store's labels: invoke casts its argument to PointStore.Event and forwards it through
 * PointScreen.dispatchEvent, returning Unit.
 */
package app.point;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PointEventAdapter extends FunctionReferenceImpl implements Function1 {
   PointEventAdapter(Object receiver) {
      super(1, receiver, PointScreen.class, "processEvent", "processEvent(Lcom/fenlazo/shared/feature/point/impl/PointStore$Event;)V", 0);
   }

   @Override
   public Object invoke(Object event) {
      this.onEvent((PointStore.Event)event);
      return Unit.INSTANCE;
   }

   public final void onEvent(PointStore.Event event) {
      Intrinsics.checkNotNullParameter(event, "p0");
      PointScreen.dispatchEvent((PointScreen)this.receiver, event);
   }
}
