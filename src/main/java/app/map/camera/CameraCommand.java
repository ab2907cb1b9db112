/*
 * Lists the commands a map camera can be given: fit a line of points, move to a point, reset the
 * bearing, zoom in and zoom out. Bounds and Point carry data and define value equality. The three
 * others are single shared instances with no state. A receiver can therefore branch on the
 * concrete type and compare commands with equals to drop duplicates.
 */
package app.map.camera;

import app.geo.Coordinate;
import app.geo.Polyline;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface CameraCommand {

    /**
     * Asks the camera to fit a list of points. The list is kept as given, so whoever builds the
     * command must not change it afterwards.
     */
    public final class Bounds implements CameraCommand {

        private final List line;

        /**
         * Kept private; outside code builds a Bounds through the public constructor that takes a
         * marker, which only passes the list through to here.
         */
        private Bounds(List line) {
            Intrinsics.checkNotNullParameter(line, "line");
            this.line = line;
        }

        public Bounds(List line, DefaultConstructorMarker constructorMarker) {
            this(line);
        }

        public final List getLine() {
            return this.line;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Bounds)) {
                return false;
            }
            Bounds bounds = (Bounds) o;
            // Equality and hashCode both go through Polyline helpers instead of List.equals, so
            // any two lines that those helpers judge equal also hash alike.
            if (!Polyline.pointsEqual(this.line, bounds.line)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Polyline.hashCodeImpl(this.line);
        }

        @Override
        public String toString() {
            return "Bounds(line=" + Polyline.toStringImpl(this.line) + ')';
        }

    }

    /**
     * Moves the camera to a center. A null zoom leaves the zoom level to whoever runs the command.
     */
    public final class Point implements CameraCommand {

        private final Coordinate center;

        /**
         * Boxed and nullable, unlike the primitive zoom in Camera.
         */
        private final Float zoom;

        public Point(Coordinate center, Float zoom) {
            Intrinsics.checkNotNullParameter(center, "center");
            this.center = center;
            this.zoom = zoom;
        }

        public final Coordinate getCenter() {
            return this.center;
        }

        public final Float getZoom() {
            return this.zoom;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Point)) {
                return false;
            }
            Point point = (Point) o;
            if (!Intrinsics.areEqual(this.center, point.center)) {
                return false;
            }
            // areEqual copes with null, so two Points that both lack a zoom still compare equal
            // when their centers match.
            if (!Intrinsics.areEqual(this.zoom, point.zoom)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int one = this.center.hashCode();
            Float zoom = this.zoom;
            // A missing zoom adds 0, so the hash is then just the center's hash times 31.
            return (one * 31) + (zoom == null ? 0 : zoom.hashCode());
        }

        @Override
        public String toString() {
            return "Point(center=" + this.center + ", zoom=" + this.zoom + ')';
        }

    }

    /**
     * Stateless command used through INSTANCE; its constructor is private, so no other instance is
     * made here.
     */
    public final class ResetBearing implements CameraCommand {

        public static final ResetBearing INSTANCE = new ResetBearing();

        private ResetBearing() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetBearing)) {
                return false;
            }
            // Any ResetBearing object counts as equal, since the type carries no data.
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value agrees with equals, because all instances are equal.
            return 1325826715;
        }

        @Override
        public String toString() {

            String productCamelCase = "ResetBearing";
            return productCamelCase;
        }

    }

    /**
     * Stateless zoom-in step with one shared INSTANCE; its equality and hash work like those of
     * ResetBearing.
     */
    public final class ZoomIn implements CameraCommand {

        public static final ZoomIn INSTANCE = new ZoomIn();

        private ZoomIn() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ZoomIn)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -644220780;
        }

        @Override
        public String toString() {

            String productCamelCase = "ZoomIn";
            return productCamelCase;
        }

    }

    /**
     * Stateless zoom-out step with one shared INSTANCE; its equality and hash work like those of
     * ResetBearing.
     */
    public final class ZoomOut implements CameraCommand {

        public static final ZoomOut INSTANCE = new ZoomOut();

        private ZoomOut() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ZoomOut)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1503998399;
        }

        @Override
        public String toString() {

            String productCamelCase = "ZoomOut";
            return productCamelCase;
        }

    }

}
