/*
 * Load-result callback with two required hooks; the loaded ad arrives as Object, so
 * implementations cast it to the type they requested.
 */
package app.ads2;

public abstract class AdLoadListener {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(Object obj);
}
