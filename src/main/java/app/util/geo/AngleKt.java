/*
 * Converts between radians and degrees by scaling with 180 over pi; e.g. toDegrees(Math.PI) is
 * 180.0 and toRadians(90.0) is about 1.5708.
 */
package app.util.geo;

public abstract class AngleKt {

    public static final double toDegrees(final double $this$toDegrees) {
        return $this$toDegrees * 180.0 / Math.PI;
    }

    public static final double toRadians(final double $this$toRadians) {
        return $this$toRadians * Math.PI / 180.0;
    }
}
