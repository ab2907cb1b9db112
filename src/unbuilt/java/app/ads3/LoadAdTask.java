/*
 * Runnable that carries the arguments of AppOpenAd.load, so the same load can run later on another
 * thread.
 */
package app.ads3;

import app.ads2.AdRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.Em;
import com.google.android.gms.internal.ads.rb_2;

public final class LoadAdTask implements Runnable {
    /**
     * All five values are fixed at construction and read once in run.
     */
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final int orientation;
    public final AppOpenAd.LoadCallback callback;

    public LoadAdTask(Context context, String adUnitId, AdRequest adRequest, int orientation, AppOpenAd.LoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = adRequest;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int orientation = this.orientation;
        String adUnitId = this.adUnitId;
        AdRequest adRequest = this.request;
        AppOpenAd.LoadCallback loadCallback = this.callback;
        // Only IllegalStateException is caught; it is passed to Em.c(context) with the tag
        // "AppOpenAd.load". Any other exception leaves run and reaches whatever executes the task.
        try {
            new rb_2(context, adUnitId, adRequest.getRequest(), orientation, loadCallback).a();
        } catch (IllegalStateException exception) {
            Em.c(context).a(exception, "AppOpenAd.load");
        }
    }
}
