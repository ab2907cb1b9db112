package app.ads4;

import Mb.m_2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A frame holding the scale type for native media.
 */
public class NativeMediaView extends FrameLayout {

    private ImageView.ScaleType imageScaleType;

    public NativeMediaView(Context context) {
        super(context);
    }

    /**
     * Set the image scale type.
     *
     * @param imageScaleType The image scale type.
     */
    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        // The value is only stored here.
        this.imageScaleType = imageScaleType;
    }

    /**
     * Accepts media content; it is currently ignored.
     *
     * @param mediaContent The media content.
     */
    public void setMediaContent(m_2 mediaContent) {
    }
}
