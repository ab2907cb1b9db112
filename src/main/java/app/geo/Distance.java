/*
 * Represents a length in meters, handled mostly as a raw double by static helpers, with box
 * wrapping it in an object when one is needed. The static compare, add, subtract, hash and
 * describe helpers give the same results for raw values as the instance methods give for boxed
 * ones. The companion sums a polyline by adding Coordinate distances between neighbouring points.
 * travelTime turns a distance and a speed into a Kotlin duration.
 */
package app.geo;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Distance implements Comparable {
   public static final Distance.Companion Companion = new Distance.Companion((DefaultConstructorMarker)null);
   /**
    * toMeters returns its argument unchanged, so zero is 0.0 meters.
    */
   private static final double zero = toMeters(0.0D);
   private final double meters;

   public static final double getZero() {
      return zero;
   }

   private Distance(double meters) {
      this.meters = meters;
   }

   public static double toMeters(double meters) {
      return meters;
   }

   public static final Distance box(double meters) {
      return new Distance(meters);
   }

   public static int compareValues(double first, double second) {
      return Double.compare(first, second);
   }

   // A zero or NaN distance yields a zero duration.
   public static final long travelTime(double metersAway, double metersPerSecond) {
      if (Double.isNaN(metersAway)) {
         return kotlin.time.DurationKt.toDuration(0, kotlin.time.DurationUnit.SECONDS);
      }

      if (metersAway == 0.0D) {
         return kotlin.time.DurationKt.toDuration(0, kotlin.time.DurationUnit.SECONDS);
      }

      // Example: 100 meters at 2 meters per second gives 50 seconds; a zero speed with a nonzero
      // distance divides to infinity.
      return kotlin.time.DurationKt.toDuration(metersAway / metersPerSecond, kotlin.time.DurationUnit.SECONDS);
   }

   public int compareTo(double meters) {
      return compareValues(this.meters, meters);
   }

   @Override
   public int compareTo(Object other) {
      // Casts other to Distance, so comparing with any other type throws ClassCastException.
      return this.compareTo(((Distance)other).getMeters());
   }

   public static boolean equalsMeters(double meters, Object other) {
      // A raw Double never equals a Distance here, even when it holds the same number.
      if (!(other instanceof Distance)) {
         return false;
      } else {
         return Double.compare(meters, ((Distance)other).getMeters()) == 0;
      }
   }

   @Override
   public boolean equals(Object other) {
      return equalsMeters(this.meters, other);
   }

   public static final boolean isEqual(double first, double second) {
      return Double.compare(first, second) == 0;
   }

   public static int hashMeters(double meters) {
      return Double.hashCode(meters);
   }

   @Override
   public int hashCode() {
      return hashMeters(this.meters);
   }

   /**
    * Nothing is clamped, so subtracting a larger offset gives a negative meter value.
    */
   public static final double minus(double metersAway, double offsetMeters) {
      return toMeters(metersAway - offsetMeters);
   }

   public static final double plus(double metersAway, double offsetMeters) {
      return toMeters(metersAway + offsetMeters);
   }

   public static String describe(double meters) {
      return "Distance(meters=" + meters + ')';
   }

   @Override
   public String toString() {
      return describe(this.meters);
   }

   public final double getMeters() {
      return this.meters;
   }

   public static final class Companion {
      private Companion() {
      }

      public final double getZero() {
         return Distance.getZero();
      }

      public final double totalOf(List<Coordinate> line) {
         Intrinsics.checkNotNullParameter(line, "line");
         double total = this.getZero();
         // zipWithNext pairs each point with the next, so points A, B, C sum to d(A,B) + d(B,C).
         // An empty or one-point list returns zero, and the path is not closed back to its start.
         Iterator iterator = ((Iterable)CollectionsKt.zipWithNext((Iterable)line)).iterator();

         while(iterator.hasNext()) {
            Pair pair = (Pair)iterator.next();
            Coordinate from = (Coordinate)pair.getFirst();
            Coordinate to = (Coordinate)pair.getSecond();
            total = plus(total, Coordinate.Companion.distanceTo(from, to));
         }

         return total;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
