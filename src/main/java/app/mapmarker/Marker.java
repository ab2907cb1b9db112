/*
 * Declares the operations a map marker accepts: position, image, rotation, z-order, anchor and
 * removal.
 */
package app.mapmarker;

import app.geo.Coordinate;

import android.graphics.Bitmap;

public interface Marker {
    void setPosition(Coordinate location);

    void setImage(Bitmap image);

    void setRotation(float rotation);

    void setZIndex(int z);

    void setAnchor(double u, double v);

    void remove();
}
