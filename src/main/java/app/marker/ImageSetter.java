/*
 * Adapts Marker.setImage to the two-argument suspend-style function that Flow.onEach expects. Each
 * emitted bitmap goes through MarkerBinder.applyImage to the marker passed in as the receiver.
 */
package app.marker;

import android.graphics.Bitmap;

import app.mapmarker.Marker;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.AdaptedFunctionReference;

final class ImageSetter extends AdaptedFunctionReference implements Function2 {
    ImageSetter(Object marker2) {
        super(2, marker2, Marker.class, "setImage", "setImage(Landroid/graphics/Bitmap;)V", 4);
    }

    /**
     * The continuation is passed along but never used, because applying an image does not suspend.
     */
    public final Object invokeImage(Bitmap p0, Continuation continuation) {
        return MarkerBinder.applyImage((Marker) this.receiver, p0, continuation);
    }

    @Override
    public Object invoke(Object bitmap, Object continuation) {
        return invokeImage((Bitmap) bitmap, (Continuation) continuation);
    }
}
