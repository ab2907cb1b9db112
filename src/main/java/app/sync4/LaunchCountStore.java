/*
 * Keeps a launch counter as an int in the shared PrefsReader. A missing value reads as zero, an
 * increment reads the current value and writes back one more, and a direct setter can overwrite
 * the count with any number.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsReader;

public final class LaunchCountStore {
   private static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final PrefsReader storage;

   public LaunchCountStore(PrefsReader storage) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      this.storage = storage;
   }

   public final int getLaunchCount() {
      Integer launchCount = this.storage.getInt("user_launch_count");
      return launchCount != null ? launchCount.intValue() : 0;
   }

   public final Object incrementLaunchCount(Continuation<? super Unit> $completion) {
      int count = this.getLaunchCount();
      // Counting stops once ten launches are stored.
      if (count >= 10) {
         return Unit.INSTANCE;
      } else {
         PrefsReader prefs = this.storage;
         ++count;
         Object result = prefs.setInt("user_launch_count", count, $completion);
         // If the storage call suspends, the COROUTINE_SUSPENDED marker is passed up so the caller
         // resumes later. Otherwise the write has finished and Unit is returned.
         return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
      }
   }

   /**
    * This setter skips the cap, so a value above ten can be stored. incrementLaunchCount then
    * leaves it as it is, so 15 stays 15.
    */
   public final Object setLaunchCount(int count, Continuation<? super Unit> $completion) {
      Object result = this.storage.setInt("user_launch_count", count, $completion);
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
