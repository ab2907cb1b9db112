/*
 * Stack-change callback that showSettings passes to navigate. It requires both stacks to be
 * non-null, reads their sizes, and changes nothing.
 */
package app.load;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveStackListener implements Function2 {

   public final void observeStack(List newStack, List oldStack) {
      Intrinsics.checkNotNullParameter(newStack, "newStack");
      Intrinsics.checkNotNullParameter(oldStack, "oldStack");
      newStack.size();
      oldStack.size();
   }

   @Override
   public Object invoke(Object newStack, Object oldStack) {
      // An argument that is not a List throws ClassCastException here.
      this.observeStack((List) newStack, (List) oldStack);
      return Unit.INSTANCE;
   }
}
