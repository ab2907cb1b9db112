package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Maps' Marker (see com.google.android.gms.maps.GoogleMap): keeps what the
 * app sets on it; once removed, the stand-in map no longer lists it.
 */
public final class Marker {
    private LatLng position;
    private float anchorU;
    private float anchorV;
    private float rotation;
    private float zIndex;
    private String title;
    private BitmapDescriptor icon;
    private boolean visible;
    private Object tag;
    private boolean removed;

    /**
     * The map argument is ignored and no link to it is kept, so remove only sets a flag.
     */
    public Marker(GoogleMap map, MarkerOptions options) {
        position = options.getPosition();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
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

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    /** For runs: the anchor as (u, v) fractions of the icon. */
    public float[] getAnchor() {
        return new float[]{anchorU, anchorV};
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
