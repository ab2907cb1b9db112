/*
 * Works with speeds as raw meters-per-second doubles through static helpers and static state only.
 * The companion converts from km/h, exposes walking, minimum and maximum speeds, and clamps a
 * speed into the minimum-to-maximum range. distanceOver multiplies a speed by a duration to get
 * meters in Distance's raw form.
 */
package app.geo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Speed {
   public static final Speed.Companion Companion = new Speed.Companion((DefaultConstructorMarker)null);
   private static final double walkSpeed;
   private static final double maxSpeed;
   private static final double minSpeed;

   static {
      // The Companion field is initialised before this block runs, so fromKmh is usable here.
      // 1.11111111111 m/s is 4 km/h, the maximum is 50 / 3.6 ≈ 13.89 m/s and the minimum is 3 /
      // 3.6 ≈ 0.83 m/s.
      walkSpeed = ofMetersPerSecond(1.11111111111D);
      maxSpeed = Companion.fromKmh(50.0D);
      minSpeed = Companion.fromKmh(3.0D);
   }

   public static final double getWalkSpeed$cp() {
      return walkSpeed;
   }

   public static final double getMaxSpeed$cp() {
      return maxSpeed;
   }

   public static final double getMinSpeed$cp() {
      return minSpeed;
   }

   public static double ofMetersPerSecond(double metersPerSecond) {
      return metersPerSecond;
   }

   public static final int compareSpeeds(double first, double second) {
      return Double.compare(first, second);
   }

   public static final double distanceOver(double metersPerSecond, long duration) {
      // Takes the whole-millisecond count and divides by 1000: 2 m/s over 1500 ms gives 3.0
      // meters.
      return Distance.toMeters(metersPerSecond * mapping.Durations.inWholeMilliseconds(duration) / 1000);
   }

   public static final boolean isEqual(double first, double second) {
      return Double.compare(first, second) == 0;
   }

   public static int hashSpeed(double metersPerSecond) {
      return Double.hashCode(metersPerSecond);
   }

   public static String describe(double metersPerSecond) {
      return "Speed(metersPerSecond=" + metersPerSecond + ')';
   }

   public static final class Companion {
      private Companion() {
      }

      public final double fromKmh(double kmh) {
         return ofMetersPerSecond(kmh / 3.6D);
      }

      public final double getWalkSpeed() {
         return Speed.getWalkSpeed$cp();
      }

      public final double getMaxSpeed() {
         return Speed.getMaxSpeed$cp();
      }

      public final double getMinSpeed() {
         return Speed.getMinSpeed$cp();
      }

      public final double clamp(double speed) {
         // Double.compare orders NaN above every number, so NaN clamps to the maximum. For
         // example, 60 km/h ≈ 16.67 m/s becomes ≈ 13.89 m/s.
         if (compareSpeeds(speed, this.getMaxSpeed()) > 0) {
            speed = this.getMaxSpeed();
         } else if (compareSpeeds(speed, this.getMinSpeed()) < 0) {
            speed = this.getMinSpeed();
         }

         return speed;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
