package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Stand-in for Google Maps' BitmapDescriptorFactory (see com.google.android.gms.maps.GoogleMap):
 * wraps the bitmap itself, with no Play services behind it; {@link #bitmapOf} reads it back.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Works before any map exists, unlike the real factory, which needs Maps initialised
        // first.
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }

    /** For runs: the bitmap a descriptor of this factory holds. */
    public static Bitmap bitmapOf(BitmapDescriptor descriptor) {
        return (Bitmap) ObjectWrapper.unwrap(descriptor.zza());
    }
}
