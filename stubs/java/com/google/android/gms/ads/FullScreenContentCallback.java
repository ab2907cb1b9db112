// Stand-in for Google Mobile Ads' FullScreenContentCallback (see interstitial.InterstitialAd).
package com.google.android.gms.ads;

/**
 * Only two of the Mobile Ads callback's methods exist here.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
