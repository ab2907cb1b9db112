// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (see InterstitialAd).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /**
     * A package-private helper with no Mobile Ads counterpart, used by InterstitialAd.load.
     */
    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
