/*
 * Stack transformer that pushes its config unless an equal config is already on top; showSettings
 * uses it with Settings.
 */
package app.load;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveTopStackFunction implements Function1 {

   final Object config;

   public RemoveTopStackFunction(Object config) {
      this.config = config;
   }

   @Override
   public Object invoke(Object stack) {
      return this.removeFromStack((List) stack);
   }

   public final List removeFromStack(List stack) {
      Intrinsics.checkNotNullParameter(stack, "stack");
      // For example, [Root] becomes [Root, Settings], and a stack already ending in Settings is
      // returned as the same list. An empty stack makes last throw.
      return !Intrinsics.areEqual(CollectionsKt.last(stack), this.config) ? CollectionsKt.plus((Collection) stack, this.config) : stack;
   }
}
