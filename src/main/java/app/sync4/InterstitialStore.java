/*
 * Persists one timestamp in the shared PrefsReader as whole epoch seconds under a single key.
 * Reading turns the stored long back into an Instant, and writing is a suspending call that
 * forwards to the storage.
 */
package app.sync4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

import app.prefs.PrefsReader;

public final class InterstitialStore {
   private static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final PrefsReader storage;

   public InterstitialStore(PrefsReader storage) {
      Intrinsics.checkNotNullParameter(storage, "storage");
      this.storage = storage;
   }

   public final Instant getInterstitialTime() {
      Number time = this.storage.getLong("user_interstitial_time");
      // Sub-second precision is lost because nanoseconds are rebuilt as 0, so an Instant written
      // at 12.7 seconds reads back as 12 seconds. A missing key yields null.
      return time != null ? Instant.Companion.fromEpochSeconds(time.longValue(), 0L) : null;
   }

   public final Object setInterstitialTime(Instant time, Continuation<? super Unit> $completion) {
      Object result = this.storage.setLong("user_interstitial_time", time.getEpochSeconds(), $completion);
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
