/*
 * Captures one moment as an instant, a time zone and the local date-time of that instant in that
 * zone, giving callers both absolute and wall-clock time in one object. The constructor checks
 * only for nulls, not that timeLocal matches time in timeZone. The companion's now builds a
 * matching set of values. Equality, hashing and toString use all three fields.
 */
package app.geo;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import kotlinx.datetime.Clock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSnapshot {
   public static final TimeSnapshot.Companion Companion = new TimeSnapshot.Companion((DefaultConstructorMarker)null);
   private final Instant time;
   private final LocalDateTime timeLocal;
   private final TimeZone timeZone;

   public TimeSnapshot(Instant time, TimeZone timeZone, LocalDateTime timeLocal) {
      Intrinsics.checkNotNullParameter(time, "time");
      Intrinsics.checkNotNullParameter(timeZone, "timeZone");
      Intrinsics.checkNotNullParameter(timeLocal, "timeLocal");
      this.time = time;
      this.timeZone = timeZone;
      this.timeLocal = timeLocal;
   }

   public final Instant getTime() {
      return this.time;
   }

   public final LocalDateTime getTimeLocal() {
      return this.timeLocal;
   }

   public final TimeZone getTimeZone() {
      return this.timeZone;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimeSnapshot)) {
         return false;
      } else {
         TimeSnapshot that = (TimeSnapshot)other;
         if (!Intrinsics.areEqual(this.time, that.time)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timeZone, that.timeZone)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.timeLocal, that.timeLocal);
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes the fields in the same order that equals checks them.
      return (this.time.hashCode() * 31 + this.timeZone.hashCode()) * 31 + this.timeLocal.hashCode();
   }

   @Override
   public String toString() {
      return "TimeSnapshot(time=" + this.time + ", timeZone=" + this.timeZone + ", timeLocal=" + this.timeLocal + ')';
   }

   // The companion's now as a static method of the class.
   public static final TimeSnapshot now(TimeZone zone) {
      return Companion.now(zone);
   }

   public static final class Companion {
      private Companion() {
      }

      // Falls back to the default zone when none is given.
      public final TimeSnapshot now(TimeZone zone) {
         // The clock is read once, and that single instant supplies both time and timeLocal, so
         // the two cannot drift apart.
         Instant now = Clock.System.INSTANCE.now();
         TimeZone resolvedZone;
         if (zone == null) {
            resolvedZone = TimeZone.Companion.currentSystemDefault();
         } else {
            resolvedZone = zone;
         }

         // Converts using the resolved zone, which is also the zone stored, so timeLocal is the
         // instant as seen in the stored zone.
         return new TimeSnapshot(now, resolvedZone, TimeZoneKt.toLocalDateTime(now, resolvedZone));
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
