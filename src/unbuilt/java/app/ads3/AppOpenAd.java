/*
 * Entry point for loading an app-open ad. load either runs the load inline or defers it to a
 * LoadAdTask on an executor. Subclasses supply the loaded ad's info and its show behavior.
 */
package app.ads3;

import app.ads2.AdInfo;
import app.ads2.AdLoadListener;
import app.ads2.AdRequest;

import Ub.y_2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.Vp;
import com.google.android.gms.internal.ads.af_2;
import com.google.android.gms.internal.ads.ie_2;
import com.google.android.gms.internal.ads.rb_2;

import tc.r_2;

public abstract class AppOpenAd {

    public static abstract class LoadCallback extends AdLoadListener {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation, LoadCallback callback) {
        r_2.m(context, "Context cannot be null.");
        r_2.m(adUnitId, "adUnitId cannot be null.");
        r_2.m(adRequest, "AdRequest cannot be null.");
        r_2.e("#008 Must be called on the main UI thread.");
        ie_2.a(context);
        // Both flags must be true to take the executor path. Otherwise rb_2 is built and a() is
        // called on the calling thread, which is the same work LoadAdTask.run does.
        if (((Boolean) af_2.d.e()).booleanValue() && ((Boolean) y_2.c().a(ie_2.ta)).booleanValue()) {
            Vp.b.execute(new LoadAdTask(context, adUnitId, adRequest, orientation, callback));
        } else {
            new rb_2(context, adUnitId, adRequest.getRequest(), orientation, callback).a();
        }
    }

    public abstract AdInfo getAdRequest();

    public abstract void show(Activity activity);
}
