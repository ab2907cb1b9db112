package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Stand-in for Google Maps' Projection (see GoogleMap): Web Mercator with 256-pixel tiles around
 * the stand-in map's camera and view size, bearing and tilt left out.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double x(double lon, double size) {
        return (lon + 180) / 360 * size;
    }

    private static double y(double lat, double size) {
        // Latitude is clamped at ±85 degrees, just inside the Web Mercator limit of about 85.05,
        // so points beyond it land on that edge.
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    private static double lat(double y, double size) {
        double n = Math.PI - 2 * Math.PI * y / size;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    static float zoomToFit(LatLngBounds bounds, int width, int height) {
        double dx = Math.abs(x(bounds.northeast.longitude, 1) - x(bounds.southwest.longitude, 1));
        double dy = Math.abs(y(bounds.southwest.latitude, 1) - y(bounds.northeast.latitude, 1));
        double zx = dx == 0 ? 21 : Math.log(width / 256.0 / dx) / Math.log(2);
        double zy = dy == 0 ? 21 : Math.log(height / 256.0 / dy) / Math.log(2);
        return (float) Math.max(2, Math.min(21, Math.min(zx, zy)));
    }

    public Point toScreenLocation(LatLng location) {
        double size = worldSize(camera.zoom);
        double px = x(location.longitude, size) - x(camera.target.longitude, size) + width / 2.0;
        double py = y(location.latitude, size) - y(camera.target.latitude, size) + height / 2.0;
        return new Point((int) Math.round(px), (int) Math.round(py));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom);
        double px = x(camera.target.longitude, size) + point.x - width / 2.0;
        double py = y(camera.target.latitude, size) + point.y - height / 2.0;
        return new LatLng(lat(py, size), px / size * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        // The corners ignore tilt and bearing, so the region is always an upright rectangle; the
        // real region becomes a trapezoid when the camera tilts.
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
