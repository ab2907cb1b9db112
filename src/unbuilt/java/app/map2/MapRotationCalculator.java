package app.map2;

import app.geo.Coordinate;
import app.map.MapConvertersKt;
import app.mapoffset.ScreenOffsetLocator;
import app.util.geo.GeodesyKt;

import Sc.g_2;

import android.graphics.Point;

import dg.u_2;
import dg.v_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the location that lies, at the ground distance of a horizontal screen-pixel
 * offset, at a right angle to the given bearing.
 */
public final class MapRotationCalculator implements ScreenOffsetLocator {

    /**
     * Converts between map coordinates and screen points.
     */
    private final g_2 projection;

    public MapRotationCalculator(g_2 instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        this.projection = instance;
    }

    @Override
    public Object offsetLocation(Coordinate location, float bearing, int offsetX) {
        Intrinsics.checkNotNullParameter(location, "location");

        Object b;
        try {
            u_2.a_2 companion = u_2.b;

            Point screenPosition = projection.c(MapConvertersKt.toLatLng(location));
            Intrinsics.checkNotNullExpressionValue(screenPosition, "toScreenLocation(...)");
            // Only x moves; y is kept so the measured distance is horizontal on screen.
            screenPosition.set(screenPosition.x + offsetX, screenPosition.y);

            Coordinate targetCoordinate1 = MapConvertersKt.toLatLngDto(projection.a(screenPosition));

            Object destination = GeodesyKt.destinationPoint(location, Coordinate.Companion.distanceBetween(location, targetCoordinate1), bearing + 90);

            b = u_2.b(destination);
        } catch (Throwable t) {
            u_2.a_2 companion2 = u_2.b;
            b = u_2.b(v_2.a(t));
        }

        return b;
    }
}
