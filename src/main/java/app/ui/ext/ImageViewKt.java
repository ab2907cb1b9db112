/*
 * Sets an ImageView's drawable from an optional ImageResource, resolved against the view's own
 * context.
 */
package app.ui.ext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import dev.icerock.moko.resources.ImageResource;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageViewKt {
    public static final void bindImage(ImageView imageView, ImageResource constantRef) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Drawable drawable;
        // A null resource yields a null drawable, which clears any image the view showed before.
        if (constantRef != null) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            drawable = constantRef.getDrawable(context);
        } else {
            drawable = null;
        }
        imageView.setImageDrawable(drawable);
    }
}
