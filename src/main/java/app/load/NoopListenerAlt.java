/*
 * Stack-change callback that selectStop passes to navigate. It requires both the new and the old
 * stack to be non-null and does nothing more.
 */
package app.load;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NoopListenerAlt implements Function2 {

   public final void ignoreChange(List newStack, List oldStack) {
      Intrinsics.checkNotNullParameter(newStack, "<unused var>");
      Intrinsics.checkNotNullParameter(oldStack, "<unused var>");
   }

   @Override
   public Object invoke(Object newStack, Object oldStack) {
      // An argument that is not a List throws ClassCastException here.
      this.ignoreChange((List) newStack, (List) oldStack);
      return Unit.INSTANCE;
   }
}
