package app.ui.ext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.resources.ConstantRef;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageViewKt {
    /**
     * A null ref clears the image instead of keeping the old drawable.
     */
    public static final void bindImage(ImageView imageView, ConstantRef constantRef) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Drawable drawable;
        if (constantRef != null) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            drawable = constantRef.resolve(context);
        } else {
            drawable = null;
        }
        imageView.setImageDrawable(drawable);
    }
}
