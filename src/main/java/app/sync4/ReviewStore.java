/*
 * Records whether the user has reviewed as a boolean flag in the shared PrefsReader. Only
 * markReviewed writes the flag, and it always writes true, so nothing here clears it.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsReader;

public final class ReviewStore {
   private static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final PrefsReader storage;

   public ReviewStore(PrefsReader storage) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      this.storage = storage;
   }

   public final boolean isReviewed() {
      Boolean reviewed = this.storage.getBoolean("user_review");
      // An absent key counts as not reviewed, so the flag reads false until markReviewed has
      // completed.
      return reviewed != null ? reviewed.booleanValue() : false;
   }

   public final Object markReviewed(Continuation<? super Unit> $completion) {
      Object result = this.storage.setBoolean("user_review", true, $completion);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   private static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
