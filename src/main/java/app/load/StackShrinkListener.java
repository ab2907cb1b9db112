/*
 * Stack-change callback that popBack passes to navigate. It compares the stack sizes from before
 * and after the trim, and calls the feature's onBack through getOnBack when the trim did not
 * remove anything.
 */
package app.load;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StackShrinkListener implements Function2 {

   final CompileFeatureComponentImpl root;

   public StackShrinkListener(CompileFeatureComponentImpl root) {
      this.root = root;
   }

   /**
    * For example, [Root, Search] to [Root] gives 1 < 2, so nothing happens. [Root] to [Root] gives
    * equal sizes, so onBack is invoked.
    */
   public final void onStackChanged(List newStack, List oldStack) {
      Intrinsics.checkNotNullParameter(newStack, "newStack");
      Intrinsics.checkNotNullParameter(oldStack, "oldStack");
      // Nothing could be popped, so the whole feature is left
      if ((newStack.size() < oldStack.size() ? 1 : 0) == 0) {
         CompileFeatureComponentImpl.getOnBack(this.root).invoke();
      }
   }

   @Override
   public Object invoke(Object newStack, Object oldStack) {
      this.onStackChanged((List) newStack, (List) oldStack);
      return Unit.INSTANCE;
   }
}
