/*
 * Shows its drawable scaled by one factor and centred, through the image matrix that MATRIX scale
 * type enables. setZoom and size changes both recompute it.
 */
package app.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view shown at a zoom between a minimum and a maximum, centred in the view.
 */
public class ZoomImageView extends ImageView {
    private float minZoom = 1f;
    private float maxZoom = 1f;
    private float zoom = 1f;

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setZoom(float zoom) {
        // With bounds 1 and 4, 6 becomes 4 and 0.5 becomes 1. If minZoom exceeds maxZoom, minZoom
        // wins, and changing a bound later does not re-clamp the current zoom.
        this.zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        applyZoom();
    }

    public float getCurrentZoom() {
        return zoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyZoom();
    }

    private void applyZoom() {
        if (getDrawable() == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(zoom, zoom);
        // A 1000 px view showing a 200 px image at zoom 2 shifts it by (1000 - 400) / 2 = 300 px;
        // a negative shift means the image overflows.
        matrix.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * zoom) / 2f,
                (getHeight() - getDrawable().getIntrinsicHeight() * zoom) / 2f);
        setImageMatrix(matrix);
    }
}
