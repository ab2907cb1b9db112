package app.zoom;

import android.widget.ImageView;

/**
 * Variables representing the current zoom level and state of the zoomable image.
 *
 * @property scale      Current scale factor of the image.
 * @property focusX     X-coordinate of the scaling focus point.
 * @property focusY     Y-coordinate of the scaling focus point.
 * @property scaleType  The current {@link ImageView.ScaleType} applied to the image.
 */
public final class ZoomVariables {
    /**
     * Snapshot of zoom state, compared by value in equals and hashCode.
     */
    private float    scale;
    private float    focusX;
    private float    focusY;
    private ImageView.ScaleType scaleType;

    public ZoomVariables(float scale, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.scale     = scale;
        this.focusX    = focusX;
        this.focusY    = focusY;
        this.scaleType = scaleType;
    }

    public final float getScale() {
        return scale;
    }

    public final float getFocusX() {
        return focusX;
    }

    public final float getFocusY() {
        return focusY;
    }

    public final ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZoomVariables)) return false;
        ZoomVariables other = (ZoomVariables) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // floatToIntBits in hashCode.
        if (Float.compare(this.scale, other.scale) != 0) return false;
        if (Float.compare(this.focusX, other.focusX) != 0) return false;
        if (Float.compare(this.focusY, other.focusY) != 0) return false;
        return this.scaleType == other.scaleType;
    }

    @Override
    public int hashCode() {
        // Uses bit patterns so that values equal under Float.compare always hash alike.
        int result = Float.floatToIntBits(scale);
        result = 31 * result + Float.floatToIntBits(focusX);
        result = 31 * result + Float.floatToIntBits(focusY);
        // A null scale type counts as 0 in the hash, and two nulls compare equal.
        result = 31 * result + (scaleType != null ? scaleType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ZoomVariables(scale=" + scale +
                ", focusX=" + focusX +
                ", focusY=" + focusY +
                ", scaleType=" + scaleType +
                ")";
    }
}
