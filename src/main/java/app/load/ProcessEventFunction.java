/*
 * Wraps processEvent of a bound CompileFeatureComponentImpl as a one-argument Kotlin function,
 * which the constructor wraps in an EmitCallback for the store's labels. invoke casts the event,
 * onEvent rejects null, and the private method is reached through the static access$processEvent
 * bridge.
 */
package app.load;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ProcessEventFunction extends FunctionReferenceImpl implements Function1 {

   ProcessEventFunction(Object receiver) {
      super(1, receiver, CompileFeatureComponentImpl.class, "processEvent",
            "processEvent(Lcom/fenlazo/shared/feature/compile/root/impl/CompileStore$Event;)V", 0);
   }

   @Override
   public Object invoke(Object event) {
      this.onEvent((CompileStore.Event) event);
      return Unit.INSTANCE;
   }

   public final void onEvent(CompileStore.Event p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      CompileFeatureComponentImpl.access$processEvent((CompileFeatureComponentImpl) receiver, p0);
   }
}
