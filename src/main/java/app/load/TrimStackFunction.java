package app.load;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drops the top (last) element when the stack has more than one, which popBack uses.
 */
public final class TrimStackFunction implements Function1 {

   public static final TrimStackFunction INSTANCE = new TrimStackFunction();

   @Override
   public Object invoke(Object stack) {
      return this.dropFirst((List) stack);
   }

   // A stack with a single entry is returned unchanged
   public final List dropFirst(List stack) {
      Intrinsics.checkNotNullParameter(stack, "stack");
      List candidate;
      if (stack.size() > 1) {
         candidate = stack;
      } else {
         candidate = null;
      }

      if (candidate != null) {
         // Example: a stack of three entries becomes its first two.
         List trimmed = CollectionsKt.dropLast(candidate, 1);
         if (trimmed != null) {
            stack = trimmed;
         }
      }

      return stack;
   }
}
