/*
 * Builds a banner ad view for a host context and ties its visibility, pause and destruction to the
 * host lifecycle. When the source's title is present it selects an ad-manager view with that title
 * as unit id; otherwise a plain ad view with a fixed unit id is used. A global layout listener
 * reports the displayed height to the caller, and two lifecycle subscriptions pause the ad on
 * pause and destroy it on destroy.
 */
package app.ads.banner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.model2.Source;
import app.observable.LifecycleBinder;
import app.observable.LifecycleMode;
import app.ui.ext.ContextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class BannerAdFactory {

    public static View createBannerAdView(HostViewContext ctx, Source component, Function1 onHeightChange) {
        BaseAdView adView = createAdView(ctx, component.getTitle());
        // Runs on every layout pass, so the caller sees height changes from ad loads and
        // visibility flips; a hidden ad reports 0.
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> reportHeight(adView, onHeightChange);
        adView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // Each value from the source's state, cast to Boolean, shows or hides the ad under the
        // resume-pause binding mode.
        LifecycleBinder.bindTo(component.getState(),
                ctx.getLifecycle(),
                LifecycleMode.RESUME_PAUSE,
                visible -> applyVisibility(adView, (Boolean) visible));
        Lifecycle lifecycle = ctx.getLifecycle();
        lifecycle.subscribe(new Lifecycle.Callbacks() {
            @Override
            public void onStop() {
                Lifecycle.Callbacks.DefaultImpls.onStop(this);
            }

            @Override
            public void onStart() {
                Lifecycle.Callbacks.DefaultImpls.onStart(this);
            }

            @Override
            public void onCreate() {
                Lifecycle.Callbacks.DefaultImpls.onCreate(this);
            }

            @Override
            public void onDestroy() {
                Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
            }

            @Override
            public void onPause() {
                if (false) {
                    lifecycle.unsubscribe(this);
                }
                // Pauses the ad on every host pause, independent of the visibility binding.
                adView.pause();
            }

            @Override
            public void onResume() {
                Lifecycle.Callbacks.DefaultImpls.onResume(this);
            }
        });
        Lifecycle lifecycle3 = ctx.getLifecycle();
        // If the host is already destroyed the ad is destroyed at once instead of subscribing,
        // since no later destroy event would arrive.
        if (lifecycle3.getState() == Lifecycle.State.DESTROYED) {
            adView.destroy();
        } else {
            lifecycle3.subscribe(new Lifecycle.Callbacks() {
                @Override
                public void onStop() {
                    Lifecycle.Callbacks.DefaultImpls.onStop(this);
                }

                @Override
                public void onStart() {
                    Lifecycle.Callbacks.DefaultImpls.onStart(this);
                }

                @Override
                public void onCreate() {
                    Lifecycle.Callbacks.DefaultImpls.onCreate(this);
                }

                @Override
                public void onDestroy() {
                    // Releases the ad when the host is destroyed.
                    adView.destroy();
                }

                @Override
                public void onPause() {
                    Lifecycle.Callbacks.DefaultImpls.onPause(this);
                }

                @Override
                public void onResume() {
                    Lifecycle.Callbacks.DefaultImpls.onResume(this);
                }
            });
        }
        return adView;
    }

    private static Unit applyVisibility(BaseAdView adView, boolean visible) {
        if (visible) {
            showAd(adView);
        } else {
            hideAd(adView);
        }
        // Returns Unit because the value serves as a Kotlin lambda result.
        return Unit.INSTANCE;
    }

    private static BaseAdView createAdView(HostViewContext ctx, String unitId) {
        // A null unit id takes the default path; any non-null string, empty included, goes to the
        // ad-manager view.
        return unitId == null ? createDefaultAdView(ctx) : createAdViewWithUnit(ctx, unitId);
    }

    private static BaseAdView createAdViewWithUnit(HostViewContext ctx, String unitId) {
        AdManagerAdView adView = new AdManagerAdView(HostViewContexts.contextOf(ctx));
        adView.setAdSize(getAdSize(adView.getContext()));
        adView.setAdUnitId(unitId);
        // Loading starts here on creation, before the caller attaches the view or the visibility
        // binding shows it.
        adView.loadAd(new AdManagerAdRequest.Builder().build());
        return adView;
    }

    private static BaseAdView createDefaultAdView(HostViewContext ctx) {
        AdView adView = new AdView(HostViewContexts.contextOf(ctx));
        adView.setAdSize(getAdSize(adView.getContext()));
        adView.setAdUnitId("OhvkRzV");
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adView.loadAd(adRequest.build());
        return adView;
    }

    /**
     * The anchored adaptive size needs the width in dp: for example 1080 px at density 2.75 gives
     * 392.7, truncated to 392. Without an activity to read display metrics from, the fixed smart
     * banner size is used.
     */
    private static AdSize getAdSize(Context context) {
        AdSize adSize;
        Activity activity = ContextUtils.findActivity(context);
        if (activity == null) {
            adSize = AdSize.SMART_BANNER;
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = (float) outMetrics.widthPixels;
            float density = outMetrics.density;
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (widthPixels / density));
        }
        return adSize;
    }

    /**
     * Hiding also pauses the ad and showing resumes it, so visibility and ad activity stay paired.
     */
    private static void hideAd(BaseAdView adView) {
        adView.setVisibility(View.GONE);
        adView.pause();
    }

    private static void reportHeight(BaseAdView adView, Function1 onHeightChange) {
        // Uses 0 for invisible or gone views so a hidden ad gives back no space; the int is boxed
        // when passed to the Function1.
        int height = adView.getVisibility() == View.VISIBLE ? adView.getHeight() : 0;
        onHeightChange.invoke(height);
    }

    private static void showAd(BaseAdView adView) {
        adView.setVisibility(View.VISIBLE);
        adView.resume();
    }

}
