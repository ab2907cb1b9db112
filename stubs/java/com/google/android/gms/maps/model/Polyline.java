package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

/**
 * Stand-in for Google Maps' Polyline (see com.google.android.gms.maps.GoogleMap): keeps its
 * points, colour and width; once removed, the stand-in map no longer lists it.
 */
public final class Polyline {
    private final List<LatLng> points;
    private int color;
    /**
     * Width is fixed at creation, while the real polyline also has setWidth.
     */
    private final float width;
    private boolean removed;

    public Polyline(GoogleMap map, PolylineOptions options) {
        points = options.getPoints();
        color = options.getColor();
        width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
