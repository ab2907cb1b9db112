// Stand-in for Google Mobile Ads' InitializationStatus (see MobileAds).
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, unlike Mobile Ads.
 */
public final class InitializationStatus {
}
