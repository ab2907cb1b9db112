// Stand-in for Google Mobile Ads' MobileAds (the public Mobile Ads API is not served here): there
// is no ad SDK to start, so initialization completes at once with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs before initialize returns, and the Context is not used.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
