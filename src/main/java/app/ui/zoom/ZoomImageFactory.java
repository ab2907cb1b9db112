/*
 * Builds a ZoomImageView for the given host context that shows the provider's bitmap, with a
 * minimum zoom of 2, a maximum of 8 and an initial zoom of 2.
 */
package app.ui.zoom;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.image.BitmapProvider;
import app.zoom.ZoomImageView;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class ZoomImageFactory {

    @NonNull
    public static final View createZoomView(@NonNull HostViewContext hostViewContext, @NonNull BitmapProvider imageProvider) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(imageProvider, "component");
        ZoomImageView zoomImageView = new ZoomImageView(HostViewContexts.contextOf(hostViewContext), null, 0);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent in both
        // directions.
        zoomImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        zoomImageView.setMinZoom(2.0f);
        zoomImageView.setMaxZoom(8.0f);
        // Starts at the minimum zoom set two lines above.
        zoomImageView.setZoom(2.0f);
        zoomImageView.setImageBitmap(imageProvider.getBitmap());
        return zoomImageView;
    }
}
