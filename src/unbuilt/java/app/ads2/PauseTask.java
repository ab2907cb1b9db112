/*
 * Runnable that calls q() on the view's a field; an IllegalStateException goes to Em labelled
 * BaseAdView.pause, and any other exception propagates to whatever runs the task.
 */
package app.ads2;

import com.google.android.gms.internal.ads.Em;

public final class PauseTask implements Runnable {
    public final BaseAdView adView;

    public PauseTask(BaseAdView baseAdView) {
        this.adView = baseAdView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.adView.a.q();
        } catch (IllegalStateException e) {
            Em.c(this.adView.getContext()).a(e, "BaseAdView.pause");
        }
    }
}
