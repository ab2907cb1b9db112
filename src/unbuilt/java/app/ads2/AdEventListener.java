/*
 * Callback base for ad lifecycle events: only onAdFailedToLoad must be implemented, and every
 * other hook is an empty default that subclasses override as needed.
 */
package app.ads2;

public abstract class AdEventListener {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdSwipeGestureClicked() {
    }

    public void onVideoEnd() {
    }
}
