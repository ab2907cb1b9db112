/*
 * Adapts Marker.setPosition as the onEach action for the location flow. invoke casts each emitted
 * value to Coordinate and hands it, with the receiver marker, to MarkerBinder.applyPosition.
 */
package app.marker;

import app.geo.Coordinate;
import app.mapmarker.Marker;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.AdaptedFunctionReference;

final class PositionSetter extends AdaptedFunctionReference implements Function2 {
    PositionSetter(Object marker2) {
        super(2, marker2, Marker.class, "setPosition", "setPosition(Lcom/fenlazo/shared/core/model/Location;)V", 4);
    }

    public final Object invokePosition(Coordinate p0, Continuation continuation) {
        return MarkerBinder.applyPosition((Marker) this.receiver, p0, continuation);
    }

    @Override
    public Object invoke(Object position, Object continuation) {
        // An emission that is not a Coordinate fails this cast with ClassCastException.
        return invokePosition((Coordinate) position, (Continuation) continuation);
    }
}
