/*
 * Holds one immutable map camera: its center, its zoom and the two corners of its visible area.
 * The corners drive the containment test. The companion builds a wider camera by moving each
 * corner outward by a distance and keeping the center and zoom. Equality, hashing and text form
 * cover all four fields, so two cameras with the same view compare equal.
 */
package app.map.camera;

import app.geo.Coordinate;
import app.geo.Distance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.geo.GeodesyKt;

public final class Camera {

    public static final Companion Companion = new Companion(null);

    private final Coordinate center;

    private final float zoom;

    private final Coordinate northEast;

    private final Coordinate southWest;

    /**
     * The corners are stored exactly as given; the constructor does not check that north-east lies
     * above and to the right of south-west.
     */
    public Camera(Coordinate center, float zoom, Coordinate northEast, Coordinate southWest) {
        Intrinsics.checkNotNullParameter(center, "center");
        Intrinsics.checkNotNullParameter(northEast, "northEast");
        Intrinsics.checkNotNullParameter(southWest, "southWest");
        this.center = center;
        this.zoom = zoom;
        this.northEast = northEast;
        this.southWest = southWest;
    }

    /**
     * An inclusive box test on latitude and longitude. With south-west (10, 20) and north-east
     * (11, 21), the point (10.5, 21) lies on the east edge and counts as inside.
     */
    public final boolean contains(Coordinate location) {
        Intrinsics.checkNotNullParameter(location, "location");
        return this.getSouthWest().getLat() <= location.getLat() && location.getLat() <= this.getNorthEast().getLat() && this.getSouthWest().getLon() <= location.getLon() && location.getLon() <= this.getNorthEast().getLon();
    }

    public final Coordinate getCenter() {
        return this.center;
    }

    public final Coordinate getNorthEast() {
        return this.northEast;
    }

    public final Coordinate getSouthWest() {
        return this.southWest;
    }

    public final float getZoom() {
        return this.zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Camera)) {
            return false;
        }
        Camera camera = (Camera) o;
        if (!Intrinsics.areEqual(this.center, camera.center)) {
            return false;
        }

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // floatToIntBits in hashCode.
        if (Float.compare(this.zoom, camera.zoom) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.northEast, camera.northEast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.southWest, camera.southWest)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the four fields in declaration order with the usual multiplier of 31, so it agrees
        // with equals.
        return ((((this.center.hashCode() * 31) + Float.floatToIntBits(this.zoom)) * 31) +
                this.northEast.hashCode()) * 31 + this.southWest.hashCode();
    }

    @Override
    public String toString() {
        return "Camera(center=" + this.center + ", zoom=" + this.zoom + ", northEast=" + this.northEast + ", southWest=" + this.southWest + ')';
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Pushes the north-east and south-west corners outward diagonally by the given distance.
        public final Camera expandByDistance(Camera camera, double distance) {
            // The null-check message names the receiver, so a null camera fails before any geodesy
            // work starts.
            Intrinsics.checkNotNullParameter(camera, "<this>");
            // The two angle arguments, 45 and 225, are 180 apart, so the corners move in opposite
            // directions. The distance goes through Distance.toMeters before use.
            Coordinate northEast = GeodesyKt.destinationPoint(camera.getNorthEast(),
                    Distance.toMeters(distance), 45.);
            Coordinate southWest = GeodesyKt.destinationPoint(camera.getSouthWest(),
                    Distance.toMeters(distance), 225.);
            // Center and zoom are copied over unchanged, so the center is not recomputed from the
            // new corners.
            return new Camera(camera.getCenter(), camera.getZoom(), northEast, southWest);
        }

    }

}
