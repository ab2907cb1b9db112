package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Maps' Marker (see com.google.android.gms.maps.GoogleMap): keeps what the
 * app sets on it; once removed, the stand-in map no longer lists it.
 */
public final class Marker {
    private LatLng position;
    private float rotation;
    private float zIndex;
    private String title;
    private BitmapDescriptor icon;
    private boolean visible;
    private Object tag;
    private boolean removed;

    public Marker(GoogleMap map, MarkerOptions options) {
        position = options.getPosition();
        rotation = options.getRotation();
        zIndex = options.getZIndex();
        title = options.getTitle();
        icon = options.getIcon();
        visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
