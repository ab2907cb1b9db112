/*
 * Stack transformer that ignores the current stack and returns its configs as a new list.
 * processEvent passes [Search(true,true)].
 */
package app.load;

import java.util.List;
import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchStackProvider implements Function1 {

   final Object[] configs;

   public SearchStackProvider(Object[] configs) {
      this.configs = configs;
   }

   @Override
   public Object invoke(Object it) {
      return this.provideStack((List) it);
   }

   public final List provideStack(List it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return ArraysKt.toList(this.configs);
   }
}
