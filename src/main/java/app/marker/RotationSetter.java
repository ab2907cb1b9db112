/*
 * Adapts Marker.setRotation as the onEach action for the rotation flow, passing each value with
 * the receiver marker to MarkerBinder.applyRotation.
 */
package app.marker;

import app.mapmarker.Marker;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.AdaptedFunctionReference;

final class RotationSetter extends AdaptedFunctionReference implements Function2 {
    RotationSetter(Object marker2) {
        super(2, marker2, Marker.class, "setRotation", "setRotation(F)V", 4);
    }

    public final Object invokeRotation(float p0, Continuation continuation) {
        return MarkerBinder.applyRotation((Marker) this.receiver, p0, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Values arrive boxed; reading them through Number accepts any numeric box and narrows it
        // to float.
        return invokeRotation(((Number) obj).floatValue(), (Continuation) obj2);
    }
}
