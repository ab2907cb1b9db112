/*
 * Banner ad view that passes 0 to BaseAdView and returns its VideoController through the inherited
 * a field.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class BannerAdView extends BaseAdView {
    public BannerAdView(Context context) {
        super(context, 0);
        // Java requires the super call first, so this null check runs only after BaseAdView's
        // constructor has already received the context.
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final VideoController getVideoController() {
        return this.a.i();
    }
}
