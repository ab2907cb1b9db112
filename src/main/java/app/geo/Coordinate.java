/*
 * Holds a latitude and longitude pair in degrees, parses it from colon-separated text and measures
 * great-circle distance between two points. parse splits the text on ':', reorders each half with
 * parseAxis and then converts it with Double.parseDouble. distanceTo returns raw meters as a plain
 * double, the form Distance works with. Equality and hashing go through Double.compare and
 * Double.hashCode, so NaN equals NaN and 0.0 differs from -0.0.
 */
package app.geo;

import kotlin.text.StringsKt;

import java.util.List;

import app.util.geo.AngleKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Coordinate {
   public static final Coordinate.Companion Companion = new Coordinate.Companion((DefaultConstructorMarker)null);
   private final double lat;
   private final double lon;

   public Coordinate(double lat, double lon) {
      this.lat = lat;
      this.lon = lon;
   }

   public final double getLat() {
      return this.lat;
   }

   public final double getLon() {
      return this.lon;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Coordinate)) {
         return false;
      } else {
         Coordinate that = (Coordinate)other;
         if (Double.compare(this.lat, that.lat) != 0) {
            return false;
         } else {
            return Double.compare(this.lon, that.lon) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the same per-axis Double values that equals compares, so equal coordinates hash
      // alike.
      return Double.hashCode(this.lat) * 31 + Double.hashCode(this.lon);
   }

   @Override
   public String toString() {
      // Joins the two axes with a comma, e.g. "1.5,2.25".
      return this.lat + "," + this.lon;
   }

   /** Kotlin callers write Coordinate.parse(...), as for a companion member. */
   public static Coordinate parse(String value) {
      return Companion.parse(value);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Moves the character two places after the first dot to the end: for "12.3456" the dot is at
       * 2, '4' at index 4 is removed and appended, giving "12.3564". With fewer than two
       * characters after the dot, charAt throws StringIndexOutOfBoundsException.
       */
      private final String parseAxis(String text) {
         int dotIndex = StringsKt.indexOf((CharSequence)text, '.', 0, false);
         char moved = text.charAt(dotIndex + 2);
         CharSequence rest = StringsKt.removeRange((CharSequence)text, dotIndex + 2, dotIndex + 3);
         return rest.toString() + moved;
      }

      public final Coordinate parse(String value) {
         Intrinsics.checkNotNullParameter(value, "value");
         // Only the first two pieces are read, so further ':' sections are ignored, and text
         // without any ':' fails on parts.get(1) with IndexOutOfBoundsException.
         List parts = StringsKt.split((CharSequence)value, new char[]{':'}, false, 0);
         return new Coordinate(Double.parseDouble(this.parseAxis((String)parts.get(0))), Double.parseDouble(this.parseAxis((String)parts.get(1))));
      }

      // Great-circle distance by the spherical law of cosines: degrees of arc to statute miles, then to meters.
      public final double distanceTo(Coordinate from, Coordinate point) {
         Intrinsics.checkNotNullParameter(from, "$this$distanceTo");
         Intrinsics.checkNotNullParameter(point, "point");
         // Equal points return exactly zero without going through the trigonometry.
         if (Intrinsics.areEqual(from, point)) {
            return Distance.Companion.getZero();
         } else {
            double deltaLon = from.lon - point.lon;
            // One degree of arc works out to 69.09 × 1.609344 × 1000 ≈ 111,190 meters; deltaLon
            // holds only the longitude difference, and the latitudes enter through their own sines
            // and cosines.
            return Distance.toMeters(AngleKt.toDegrees(Math.acos(Math.sin(AngleKt.toRadians(from.lat)) * Math.sin(AngleKt.toRadians(point.lat)) + Math.cos(AngleKt.toRadians(from.lat)) * Math.cos(AngleKt.toRadians(point.lat)) * Math.cos(AngleKt.toRadians(deltaLon)))) * 69.09D * 1.609344D * 1000);
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
