/*
 * Runnable that calls n() on the view's a field and, if that throws IllegalStateException, hands
 * the exception to Em with the label BaseAdView.destroy; other exceptions propagate to whatever
 * runs the task.
 */
package app.ads2;

import com.google.android.gms.internal.ads.Em;

public final class DestroyTask implements Runnable {
    public final BaseAdView adView;

    public DestroyTask(BaseAdView baseAdView) {
        this.adView = baseAdView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.adView.a.n();
        } catch (IllegalStateException e) {
            Em.c(this.adView.getContext()).a(e, "BaseAdView.destroy");
        }
    }
}
