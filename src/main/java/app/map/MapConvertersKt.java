/*
 * Converts between Google Maps SDK types and the app's own map models, in both directions. Reading
 * turns the live camera and SDK coordinates into Camera and Coordinate values. Writing turns app
 * camera commands, marker and polyline options and map types into SDK updates, builders and
 * constants. The functions hold no state; the Bounds and polyline paths read the system display
 * metrics rather than any view's metrics.
 */
package app.map;


import app.geo.Coordinate;
import app.map.camera.Camera;
import app.map.camera.CameraCommand;
import app.map2.MapRotationCalculator;
import app.mapmarker.MarkerOptions;
import app.mapoffset.ScreenOffsetLocator;
import app.settings.model.MapType;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public abstract class MapConvertersKt {
    /**
     * Builds a Camera from the current target and zoom plus the visible region's northeast and
     * southwest corners, so a caller gets both where the camera points and which rectangle is on
     * screen.
     */
    public static final Camera toCameraState(GoogleMap map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        LatLng target = map.getCameraPosition().target;
        Intrinsics.checkNotNullExpressionValue(target, "target");
        Coordinate latLngDto = toLatLngDto(target);
        float zoom = map.getCameraPosition().zoom;
        LatLng latLng = map.getProjection().getVisibleRegion().latLngBounds.northeast;
        Intrinsics.checkNotNullExpressionValue(latLng, "northeast");
        Coordinate latLngDto2 = toLatLngDto(latLng);
        LatLng latLng2 = map.getProjection().getVisibleRegion().latLngBounds.southwest;
        Intrinsics.checkNotNullExpressionValue(latLng2, "southwest");
        return new Camera(latLngDto, zoom, latLngDto2, toLatLngDto(latLng2));
    }

    /**
     * Copies latitude and longitude unchanged and is the inverse of toLatLng.
     */
    public static final Coordinate toLatLngDto(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "<this>");
        return new Coordinate(latLng.latitude, latLng.longitude);
    }

    // Values are the GoogleMap map type constants (normal 1, satellite 2, hybrid 4).
    public static final int toMapType(MapType mapType) {
        Intrinsics.checkNotNullParameter(mapType, "<this>");
        // The value starts at 1, so DEFAULT needs no assignment; any constant not matched below
        // throws NoWhenBranchMatchedException.
        int i = 1;
        switch (mapType) {
            case DEFAULT:
                break;
            case HYBRID:
                i = 4;
                break;
            case SATELLITE:
                i = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }

    /**
     * Maps each CameraCommand to a CameraUpdate for the caller to apply; the map instance is read
     * only for ResetBearing, which needs the current position.
     */
    public static final CameraUpdate toCameraUpdate(CameraCommand cameraCommand, GoogleMap instance) {
        CameraUpdate pointUpdate;
        CameraUpdate result;
        CameraUpdate update;
        Intrinsics.checkNotNullParameter(cameraCommand, "<this>");
        Intrinsics.checkNotNullParameter(instance, "instance");
        // ZoomIn and ZoomOut are singleton objects, so equality against INSTANCE selects them;
        // each changes zoom by one level.
        if (Intrinsics.areEqual(cameraCommand, CameraCommand.ZoomIn.INSTANCE)) {
            result = CameraUpdateFactory.zoomIn();
            Intrinsics.checkNotNullExpressionValue(result, "zoomIn(...)");
        } else if (Intrinsics.areEqual(cameraCommand, CameraCommand.ZoomOut.INSTANCE)) {
            result = CameraUpdateFactory.zoomOut();
            Intrinsics.checkNotNullExpressionValue(result, "zoomOut(...)");
        } else {
            if (Intrinsics.areEqual(cameraCommand, CameraCommand.ResetBearing.INSTANCE)) {
                // Rebuilds the current position with bearing 0 while keeping target, zoom and
                // tilt, so only the rotation returns to north-up.
                update = CameraUpdateFactory.newCameraPosition(new CameraPosition(instance.getCameraPosition().target, instance.getCameraPosition().zoom, instance.getCameraPosition().tilt, 0.0F));
                Intrinsics.checkNotNullExpressionValue(update, "newCameraPosition(...)");
            } else if (cameraCommand instanceof CameraCommand.Point) {
                CameraCommand.Point point2 = (CameraCommand.Point) cameraCommand;
                Float zoom = point2.getZoom();
                // A null zoom means pan only: newLatLng keeps the current zoom, while a value such
                // as 15f both moves and zooms.
                if (zoom == null) {
                    pointUpdate = CameraUpdateFactory.newLatLng(toLatLng(point2.getCenter()));
                    Intrinsics.checkNotNullExpressionValue(pointUpdate, "newLatLng(...)");
                } else {
                    pointUpdate = CameraUpdateFactory.newLatLngZoom(toLatLng(point2.getCenter()), zoom.floatValue());
                    Intrinsics.checkNotNullExpressionValue(pointUpdate, "newLatLngZoom(...)");
                }
                update = pointUpdate;
            } else {
                // Any CameraCommand subtype not handled above ends here with
                // NoWhenBranchMatchedException.
                if (!(cameraCommand instanceof CameraCommand.Bounds)) {
                    throw new NoWhenBranchMatchedException();
                }
                LatLngBounds.Builder builder = LatLngBounds.builder();
                Intrinsics.checkNotNullExpressionValue(builder, "builder(...)");
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                // Every coordinate of the line is included so the bounds enclose all of it; an
                // empty line leaves the builder with no points and build() throws
                // IllegalStateException.
                Iterator<Coordinate> it = ((CameraCommand.Bounds) cameraCommand).getLine().iterator();
                while (it.hasNext()) {
                    builder.include(toLatLng(it.next()));
                }
                LatLngBounds bounds = builder.build();
                int widthPixels = displayMetrics.widthPixels;
                // The size arguments come from the full screen width in pixels rather than the map
                // view, and 100 pixels of padding keep the line away from the edges.
                update = CameraUpdateFactory.newLatLngBounds(bounds, widthPixels, MathKt.roundToInt(0.9d) * widthPixels, 100);
                Intrinsics.checkNotNull(update);
            }
            result = update;
        }
        return result;
    }

    /**
     * Plain field copy; LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180).
     */
    public static final LatLng toLatLng(Coordinate coordinate) {
        Intrinsics.checkNotNullParameter(coordinate, "<this>");
        return new LatLng(coordinate.getLat(), coordinate.getLon());
    }

    /**
     * Copies position, rotation, z-index, anchor, flat flag, description and image onto a fresh
     * SDK MarkerOptions, with the image bitmap becoming the marker icon.
     */
    public static final com.google.android.gms.maps.model.MarkerOptions toMarkerOptions(MarkerOptions markerOptions) {
        Intrinsics.checkNotNullParameter(markerOptions, "<this>");
        com.google.android.gms.maps.model.MarkerOptions positioned = new com.google.android.gms.maps.model.MarkerOptions().position(toLatLng(markerOptions.getLocation())).rotation(markerOptions.getRotation()).zIndex(markerOptions.getZIndex());
        // The anchor is a pair of Numbers converted through double to float; for example, (0.5,
        // 1.0) places the bottom center of the icon on the location.
        Number number = (Number) markerOptions.getAnchor().getFirst();
        float anchorX = (float) number.doubleValue();
        Number number2 = (Number) markerOptions.getAnchor().getSecond();
        com.google.android.gms.maps.model.MarkerOptions anchored = positioned.anchor(anchorX, (float) number2.doubleValue()).flat(markerOptions.getFlat());
        com.google.android.gms.maps.model.MarkerOptions withIcon = anchored.contentDescription(markerOptions.getDescription()).icon(BitmapDescriptorFactory.fromBitmap(markerOptions.getImage()));
        Intrinsics.checkNotNullExpressionValue(withIcon, "icon(...)");
        return withIcon;
    }

    /**
     * Wraps the map's current Projection, which is a snapshot, so the result reflects the camera
     * at call time and should be obtained again after the camera moves.
     */
    public static final ScreenOffsetLocator toProjection(GoogleMap map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Projection projection = map.getProjection();
        Intrinsics.checkNotNullExpressionValue(projection, "getProjection(...)");
        return new MapRotationCalculator(projection);
    }

    public static final PolylineOptions toPolylineOptions(app.overlay.PolylineOptions polylineOptions) {
        Intrinsics.checkNotNullParameter(polylineOptions, "<this>");
        List<Coordinate> line = polylineOptions.getLine();
        // Pre-sizes the list to the line's size (10 when the size is unknown) and keeps the
        // coordinate order, which is the order the polyline is drawn.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(line, 10));
        Iterator<Coordinate> it = line.iterator();
        while (it.hasNext()) {
            arrayList.add(toLatLng(it.next()));
        }
        // Line width is 35 divided by the screen density.
        PolylineOptions polyline = new PolylineOptions().addAll(arrayList).color(polylineOptions.getColor().getColor()).width(35 / Resources.getSystem().getDisplayMetrics().density);
        Intrinsics.checkNotNullExpressionValue(polyline, "width(...)");
        return polyline;
    }
}
