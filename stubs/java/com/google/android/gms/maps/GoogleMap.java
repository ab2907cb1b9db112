package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap: Play services and the map renderer can't run on this
 * machine, so this map draws nothing. It keeps what the app gives it (markers, polylines, camera,
 * map type, traffic, style, my-location flag), runs the camera listeners after each camera move,
 * and hands a marker press back to the app's click listener through {@link #click(Marker)}, so a
 * run can read what the map holds. Only the members the app calls, plus the readers for runs.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private int width = 1080;
    private int height = 1920;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic;
    private boolean myLocation;
    private MapStyleOptions style;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(GoogleMapOptions options) {
        CameraPosition start = options == null ? null : options.getCamera();
        camera = start != null ? start : new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        if (options != null && options.getMapType() != -1) mapType = options.getMapType();
    }

    void setSize(int width, int height) {
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
        }
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Jumps at once and runs the listeners before returning; the real map animates and reports
     * idle afterwards.
     */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update.apply(this, camera);
        // Both listeners run synchronously, once per update, inside this call; the real map calls
        // them later, as the camera moves and then stops.
        if (moveListener != null) moveListener.onCameraMove();
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return new Projection(camera, width, height);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        // Always true, even for a style the real map would reject with false.
        return true;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        // There is no permission check here; the real map throws SecurityException without a
        // location permission.
        myLocation = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocation;
    }

    public final void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public final boolean isTrafficEnabled() {
        return traffic;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * Padding is ignored, so the projection and fitted bounds use the whole view; the real map
     * shifts them by the padding.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
    }

    /** For runs: the style last set, or null. */
    public final MapStyleOptions getMapStyle() {
        return style;
    }

    /** For runs: the markers on the map now, in the order they were added. */
    public final List<Marker> getMarkers() {
        markers.removeIf(Marker::isRemoved);
        return new ArrayList<>(markers);
    }

    /** For runs: the polylines on the map now. */
    public final List<Polyline> getPolylines() {
        polylines.removeIf(Polyline::isRemoved);
        return new ArrayList<>(polylines);
    }

    /** For runs: presses a marker, as a tap on it would; false when the app didn't take it. */
    public final boolean click(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
