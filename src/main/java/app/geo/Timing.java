/*
 * Models a timed event as one of three variants that share an Instant: Interval adds an interval
 * text, Remote holds only the time, and Schedule adds a depot flag. The base keeps its own copy of
 * the time through a private constructor, reached by the public marker overload. Each variant also
 * stores the time itself and overrides getTime to return it. Variants compare by exact type, so an
 * Interval and a Remote at the same instant are never equal.
 */
package app.geo;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Timing {
   private final Instant time;

   private Timing(Instant time) {
      this.time = time;
   }

   /**
    * The marker argument is ignored; this overload only gives the variants a constructor they can
    * call while the one-argument form stays private.
    */
   public Timing(Instant time, DefaultConstructorMarker marker) {
      this(time);
   }

   public abstract Instant getTime();

   public static final class Interval extends Timing {
      private final Instant time;
      private final String interval;

      public Interval(Instant time, String interval) {
         super(time, (DefaultConstructorMarker)null);
         // The base stores time before these checks run, but a null argument still aborts
         // construction, so no Interval with a null time or interval is returned.
         Intrinsics.checkNotNullParameter(time, "time");
         Intrinsics.checkNotNullParameter(interval, "interval");
         this.time = time;
         this.interval = interval;
      }

      @Override
      public Instant getTime() {
         return this.time;
      }

      public final String getInterval() {
         return this.interval;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Timing.Interval)) {
            return false;
         } else {
            Timing.Interval that = (Timing.Interval)other;
            if (!Intrinsics.areEqual(this.time, that.time)) {
               return false;
            } else {
               // The interval is compared as a plain string, character by character.
               return Intrinsics.areEqual(this.interval, that.interval);
            }
         }
      }

      @Override
      public int hashCode() {
         return this.time.hashCode() * 31 + this.interval.hashCode();
      }

      @Override
      public String toString() {
         return "Interval(time=" + this.time + ", interval=" + this.interval + ')';
      }
   }

   public static final class Remote extends Timing {
      private final Instant time;

      public Remote(Instant time) {
         super(time, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(time, "time");
         this.time = time;
      }

      @Override
      public Instant getTime() {
         return this.time;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Timing.Remote)) {
            return false;
         } else {
            Timing.Remote that = (Timing.Remote)other;
            // Only the time decides equality, matching hashCode below.
            return Intrinsics.areEqual(this.time, that.time);
         }
      }

      @Override
      public int hashCode() {
         return this.time.hashCode();
      }

      @Override
      public String toString() {
         return "Remote(time=" + this.time + ')';
      }
   }

   public static final class Schedule extends Timing {
      private final Instant time;
      private final boolean depot;

      public Schedule(Instant time, boolean depot) {
         super(time, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(time, "time");
         this.time = time;
         this.depot = depot;
      }

      @Override
      public Instant getTime() {
         return this.time;
      }

      public final boolean getDepot() {
         return this.depot;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Timing.Schedule)) {
            return false;
         } else {
            Timing.Schedule that = (Timing.Schedule)other;
            if (!Intrinsics.areEqual(this.time, that.time)) {
               return false;
            } else {
               // Two schedules at the same time with different depot flags are unequal, and
               // hashCode mixes the flag in the same way.
               return this.depot == that.depot;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.time.hashCode() * 31 + Boolean.hashCode(this.depot);
      }

      @Override
      public String toString() {
         return "Schedule(time=" + this.time + ", depot=" + this.depot + ')';
      }
   }
}
