/*
 * Great-circle helpers on a sphere with a radius of 6371009 m. Two of them compute the point
 * reached from a start coordinate after travelling a distance along an initial bearing, and the
 * third computes the initial bearing from one coordinate to another. Each converts degrees to
 * radians with AngleKt, applies spherical trigonometry and converts back. The two destination
 * functions apply the same formula but take bearing and distance in opposite argument order.
 */
package app.util.geo;

import app.geo.Coordinate;

import kotlin.jvm.internal.Intrinsics;

public abstract class GeodesyKt {
    public static final Coordinate destinationPoint(final Coordinate from, final double distanceMeters, final double bearingDegrees) {
        Intrinsics.checkNotNullParameter(from, "from");
        final double earthRadiusMeters = 6371009.0;
        // Distance over radius gives the central angle in radians; e.g. 6371009 m gives 1 radian,
        // about 57.3 degrees of arc.
        final double angularDistance = distanceMeters / earthRadiusMeters;
        final double bearingRadians = AngleKt.toRadians(bearingDegrees);
        final double lat1 = AngleKt.toRadians(from.getLat());
        final double lon1 = AngleKt.toRadians(from.getLon());
        final double cosAngular = Math.cos(angularDistance);
        final double sinAngular = Math.sin(angularDistance);
        final double sinLat1 = Math.sin(lat1);
        final double sinAngularCosLat1 = sinAngular * Math.cos(lat1);
        final double sinLat2 = cosAngular * sinLat1 + Math.cos(bearingRadians) * sinAngularCosLat1;
        final double y = sinAngularCosLat1 * Math.sin(bearingRadians);
        // sinLat2 is used directly instead of the sine of the derived latitude; the two are the
        // same value.
        final double x = cosAngular - sinLat1 * sinLat2;
        final double dLon = Math.atan2(y, x);
        final double lat2 = AngleKt.toDegrees(Math.asin(sinLat2));
        // The longitude is not normalized, so the result can fall outside -180 to 180 degrees;
        // e.g. starting at 179 degrees and moving east gives a value above 180.
        final double lon2 = lon1 + dLon;
        final double lon3 = AngleKt.toDegrees(lon2);
        return new Coordinate(lat2, lon3);
    }

    public static final double bearingBetween(final Coordinate start,
                                            final Coordinate end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        double lat1 = AngleKt.toRadians(start.getLat());
        double lon1 = AngleKt.toRadians(start.getLon());
        double lat2 = AngleKt.toRadians(end.getLat());
        double lon2 = AngleKt.toRadians(end.getLon());
        double dLon = lon2 - lon1;
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2)
                   - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        // atan2 returns -pi to pi, so the bearing runs from -180 to 180 degrees, clockwise from
        // north; e.g. a point due east on the equator gives 90, and due west gives -90 rather than
        // 270.
        double bearingRadians = Math.atan2(y, x);
        return AngleKt.toDegrees(bearingRadians);
    }

    public static final Coordinate destinationPointByBearing(final Coordinate position,
                                                          final double bearingDegrees,
                                                          final double distanceMeters) {
        Intrinsics.checkNotNullParameter(position, "position");
        // Same central angle as destinationPoint, with the radius written inline.
        double d = distanceMeters / 6371009.0;
        final double theta = AngleKt.toRadians(bearingDegrees);
        final double phi1 = AngleKt.toRadians(position.getLat());
        final double lambda1 = AngleKt.toRadians(position.getLon());
        final double phi2 = Math.asin(Math.sin(phi1) * Math.cos(d) + Math.cos(phi1) * Math.sin(d) * Math.cos(theta));
        final double lambda2 = lambda1 + Math.atan2(Math.sin(theta) * Math.sin(d) * Math.cos(phi1), Math.cos(d) - Math.sin(phi1) * Math.sin(phi2));
        return new Coordinate(AngleKt.toDegrees(phi2), AngleKt.toDegrees(lambda2));
    }
}
