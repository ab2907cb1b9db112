package app.ads4;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Image asset of a native ad: drawable, source uri, scale and pixel size.
 */
public abstract class NativeAdImage {

    /**
     * Gets the drawable of image ad.
     *
     * @return {@link Drawable} drawable of image ad.
     */
    public abstract Drawable getDrawable();

    /**
     * Gets the uri of image ad.
     *
     * @return {@link Uri} uri of image ad.
     */
    public abstract Uri getUri();

    /**
     * Gets the scale of image ad.
     *
     * @return scale of image ad.
     */
    public abstract double getScale();

    /**
     * Gets the width of image ad.
     *
     * @return int The width of image ad.
     */
    public abstract int getWidth();

    /**
     * Gets the height of image ad.
     *
     * @return int The height of image ad.
     */
    public abstract int getHeight();
}
