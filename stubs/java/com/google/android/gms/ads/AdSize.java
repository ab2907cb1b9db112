// Stand-in for Google Mobile Ads' AdSize (see BaseAdView): a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** Full width (-1), automatic height (-2), as in the real SMART_BANNER. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked, 50 dp high (the standard banner height). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The Context is ignored; Mobile Ads derives this height from the screen.
        return new AdSize(width, 50);
    }
}
