// Stand-in for Google Mobile Ads' AdManagerInterstitialAd (see interstitial.InterstitialAd): every
// load ends in "no fill".
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        // The failure arrives before load returns, not later as in Mobile Ads.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }
}
