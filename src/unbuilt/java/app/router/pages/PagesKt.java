/*
 * Navigation helpers for a PagesSource. transformPages forwards a caller's transformer to navigate
 * with a completion callback that does nothing. selectPage navigates with a transformer that
 * copies the current Page and changes only its selected index. selectPage$default supplies a no-op
 * completion callback when the caller omits one.
 */
package app.router.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class PagesKt {
   public static final void transformPages(PagesSource $this$transformPages, Function1 transformer) {
      Intrinsics.checkNotNullParameter($this$transformPages, "<this>");
      Intrinsics.checkNotNullParameter(transformer, "transformer");
      $this$transformPages.navigate(transformer, (first, second) -> _init_$lambda$0((Page) first, (Page) second));
   }

   private static final Unit _init_$lambda$0(Page previous, Page current) {
      Intrinsics.checkNotNullParameter(previous, "<unused var>");
      Intrinsics.checkNotNullParameter(current, "<unused var>");
      return Unit.INSTANCE;
   }

   /**
    * index is not checked here; it is copied into the page as given.
    */
   public static final void selectPage(PagesSource $this$selectPage, int index, Function2 onComplete) {
      Intrinsics.checkNotNullParameter($this$selectPage, "<this>");
      Intrinsics.checkNotNullParameter(onComplete, "onComplete");
      $this$selectPage.navigate(page -> selectPage$lambda$0(index, (Page) page), onComplete);
   }

   /**
    * Bit 2 of mask means onComplete was omitted, so it is replaced by a no-op; marker is not read.
    */
   public static void selectPage$default(PagesSource source, int index, Function2 onComplete, int mask, Object marker) {
      if ((mask & 2) != 0) {
         onComplete = (first, second) -> selectPage$lambda$1((Page) first, (Page) second);
      }

      selectPage(source, index, onComplete);
   }

   private static final Unit selectPage$lambda$1(Page previous, Page current) {
      Intrinsics.checkNotNullParameter(previous, "<unused var>");
      Intrinsics.checkNotNullParameter(current, "<unused var>");
      return Unit.INSTANCE;
   }

   private static final Page selectPage$lambda$0(int $index, Page it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Mask 1 keeps the first property of it and sets only the second one to index.
      return Page.copy$default(it, null, $index, 1, null);
   }
}
