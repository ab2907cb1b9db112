package app.geo;

import Pg.l_2;

import sg.DefaultConstructorMarker;
import sg.Intrinsics;

/**
 * Closed set of timing variants; each subclass keeps its own copy of the time and reports it
 * through getTime.
 */
public abstract class Timing {
   private final l_2 time;

   /**
    * The constructor is private, so only the nested subclasses can extend Timing, by way of the
    * marker overload.
    */
   private Timing(l_2 time) {
      this.time = time;
   }

   public Timing(l_2 time, DefaultConstructorMarker marker) {
      this(time);
   }

   public abstract l_2 getTime();

   public static final class Interval extends Timing {
      private final l_2 time;
      private final String interval;

      public Interval(l_2 time, String interval) {
         // Null checks run before the super call, so a null time or interval fails before any
         // state is set.
         Intrinsics.h(time, "time");
         Intrinsics.h(interval, "interval");
         super(time, (DefaultConstructorMarker)null);
         this.time = time;
         this.interval = interval;
      }

      @Override
      public l_2 getTime() {
         return this.time;
      }

      public final String getInterval() {
         return this.interval;
      }

      /**
       * Two intervals are equal only when both the time and the interval text match.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Timing.Interval)) {
            return false;
         } else {
            Timing.Interval that = (Timing.Interval)other;
            if (!Intrinsics.c(this.time, that.time)) {
               return false;
            } else {
               return Intrinsics.c(this.interval, that.interval);
            }
         }
      }

      @Override
      public int hashCode() {
         // Standard 31-multiplier combination of the two field hashes, consistent with equals.
         return this.time.hashCode() * 31 + this.interval.hashCode();
      }

      @Override
      public String toString() {
         return "Interval(time=" + this.time + ", interval=" + this.interval + ')';
      }
   }

   /**
    * Variant that carries only a time and no extra data.
    */
   public static final class Remote extends Timing {
      private final l_2 time;

      public Remote(l_2 time) {
         Intrinsics.h(time, "time");
         super(time, (DefaultConstructorMarker)null);
         this.time = time;
      }

      @Override
      public l_2 getTime() {
         return this.time;
      }

      /**
       * Equality rests on the time alone, so two Remote values with equal times are
       * interchangeable.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Timing.Remote)) {
            return false;
         } else {
            Timing.Remote that = (Timing.Remote)other;
            return Intrinsics.c(this.time, that.time);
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

   /**
    * Variant whose depot flag takes part in equality and hashing alongside the time.
    */
   public static final class Schedule extends Timing {
      private final l_2 time;
      private final boolean depot;

      public Schedule(l_2 time, boolean depot) {
         Intrinsics.h(time, "time");
         super(time, (DefaultConstructorMarker)null);
         this.time = time;
         this.depot = depot;
      }

      @Override
      public l_2 getTime() {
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
            if (!Intrinsics.c(this.time, that.time)) {
               return false;
            } else {
               return this.depot == that.depot;
            }
         }
      }

      @Override
      public int hashCode() {
         // Boolean.hashCode gives distinct values for true and false, so the depot flag changes
         // the hash.
         return this.time.hashCode() * 31 + Boolean.hashCode(this.depot);
      }

      @Override
      public String toString() {
         return "Schedule(time=" + this.time + ", depot=" + this.depot + ')';
      }
   }
}
