/*
 * The return type is plain Object, so callers cast it themselves and the compiler checks nothing
 * about what comes back.
 */
package app.mapoffset;

import app.geo.Coordinate;

/**
 * Finds the map location that lies a horizontal screen offset away from a location, across the
 * given bearing; the result is a boxed kotlin.Result of the Coordinate.
 */
public interface ScreenOffsetLocator {
    Object offsetLocation(Coordinate location, float bearing, int offsetX);
}
