/*
 * Supplies a Bitmap on demand; the annotation promises callers a non-null result.
 */
package app.image;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface BitmapProvider {

    @NotNull
    Bitmap getBitmap();
}
