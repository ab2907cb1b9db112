// Stand-in for Google Mobile Ads' banner view (the public Mobile Ads API is not served here, and
// there is no ad server): a view that holds its size and unit id and loads nothing, so it stays
// empty and takes no height, as a real banner does when no ad is filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // The size can be set again here, whereas Mobile Ads throws IllegalStateException on a
        // second setAdSize.
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** No ad server: the request is dropped and the view stays empty. */
    public void loadAd(AdRequest request) {
        removeAllViews();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
