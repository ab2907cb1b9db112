/*
 * Stack transformer that pushes its config unless an equal config is already on top; showSearch
 * uses it with a Search config.
 */
package app.load;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveSearchFunction implements Function1 {

   final Object config;

   public RemoveSearchFunction(Object config) {
      this.config = config;
   }

   @Override
   public Object invoke(Object stack) {
      return this.removeFromStack((List) stack);
   }

   public final List removeFromStack(List stack) {
      Intrinsics.checkNotNullParameter(stack, "stack");
      // For example, [Root] with Search(true,false) becomes [Root, Search(true,false)]. An empty
      // stack makes last throw NoSuchElementException.
      return !Intrinsics.areEqual(CollectionsKt.last(stack), this.config) ? CollectionsKt.plus((Collection) stack, this.config) : stack;
   }
}
