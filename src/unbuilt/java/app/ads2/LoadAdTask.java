/*
 * Runnable that passes the request's prebuilt X0_2 to p() on the view's a field. An
 * IllegalStateException is handed to Em labelled BaseAdView.loadAd instead of escaping, and other
 * exceptions propagate. Reading AdRequest's protected request field works because both classes
 * share a package.
 */
package app.ads2;

import com.google.android.gms.internal.ads.Em;

public final class LoadAdTask implements Runnable {
    public final BaseAdView adView;
    public final AdRequest adRequest;

    public LoadAdTask(BaseAdView baseAdView, AdRequest adRequest) {
        this.adView = baseAdView;
        this.adRequest = adRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.adView.a.p(this.adRequest.request);
        } catch (IllegalStateException e) {
            Em.c(this.adView.getContext()).a(e, "BaseAdView.loadAd");
        }
    }
}
