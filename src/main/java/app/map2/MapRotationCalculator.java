/*
 * Finds a ground point to the side of a location. It projects the location to screen pixels,
 * shifts it horizontally by offsetX, and projects the result back. The ground distance between the
 * two points is then used as the step length along the bearing plus 90 degrees. The result is an
 * untyped Object that holds either the computed point or a Kotlin Result failure.
 */
package app.map2;

import app.geo.Coordinate;
import app.map.MapConvertersKt;
import app.mapoffset.ScreenOffsetLocator;
import app.util.geo.GeodesyKt;

import com.google.android.gms.maps.Projection;

import android.graphics.Point;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the location that lies, at the ground distance of a horizontal screen-pixel
 * offset, at a right angle to the given bearing.
 */
public final class MapRotationCalculator implements ScreenOffsetLocator {

    private final Projection projection;

    public MapRotationCalculator(Projection instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        this.projection = instance;
    }

    /**
     * offsetX only sets the distance; the direction passed is always bearing + 90, unnormalized,
     * so a bearing of 350 passes 440. Any Throwable becomes a failure value instead of
     * propagating.
     */
    @Override
    public Object offsetLocation(Coordinate location, float bearing, int offsetX) {
        Intrinsics.checkNotNullParameter(location, "location");

        Object b;
        try {
            
            Point screenPosition = projection.toScreenLocation(MapConvertersKt.toLatLng(location));
            Intrinsics.checkNotNullExpressionValue(screenPosition, "toScreenLocation(...)");
            screenPosition.set(screenPosition.x + offsetX, screenPosition.y);

            Coordinate targetCoordinate1 = MapConvertersKt.toLatLngDto(projection.fromScreenLocation(screenPosition));

            Object destination = GeodesyKt.destinationPoint(location, Coordinate.Companion.distanceTo(location, targetCoordinate1), bearing + 90);

            b = destination;
        } catch (Throwable t) {
                        b = ResultKt.createFailure(t);
        }

        return b;
    }
}
