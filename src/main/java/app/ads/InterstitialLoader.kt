/*
 * Loads an interstitial ad and shows it in the current activity, suspending until the user closes
 * it. loadAndShowInterstitial switches to the main thread, takes an activity from the holder, then
 * loads the ad and shows it. A null source uses the plain interstitial loader; any other value
 * goes to the Ad Manager loader as its unit. Each loader and the show step wrap the SDK's
 * callbacks in suspendCoroutine, so the coroutine resumes with the ad or null, and then with true
 * or false. A missing activity, failed load or failed show makes the call return false.
 */
package app.ads

import activityholder.ActivityHolder
import android.app.Activity
import android.content.Context
import ads.InterstitialDelegate
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads and shows interstitial ads in the activity provided by [ActivityHolder].
 */
internal class InterstitialLoader(
    private val context: Context,
    private val manager: ActivityHolder,
) : InterstitialDelegate {

    /**
     * Loads the ad from [source] (or the default unit when null) and shows it.
     *
     * Returns `true` once the interstitial has been dismissed, `false` if no
     * activity is available, loading fails or the ad fails to show.
     */
    override suspend fun loadAndShowInterstitial(source: String?): Boolean {
        return withContext(Dispatchers.Main) {
                // The activity is checked before loading, so with no activity nothing is requested
                // and the result is false.
                val activity = manager.getActivityOrNull() ?: return@withContext false
                val ad = loadInterstitial(context, source)

                if (ad == null) false
                else(showInterstitial(ad, activity))
        }
    }

    // ── Internal loading helpers ──────────────────────────────────────────────

    private suspend fun loadInterstitialById(context: Context, source: String): AdManagerInterstitialAd? {
        // A load failure resumes with null instead of throwing, so the caller only has to test for
        // null.
        return suspendCoroutine { cont ->
            AdManagerInterstitialAd.load(
                context,
                source,
                AdManagerAdRequest.Builder().build(),
                object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        cont.resume(null)
                    }

                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                        cont.resume(interstitialAd)
                    }
                },
            )
        }
    }

    private suspend fun loadDefaultInterstitial(context: Context):InterstitialAd? {
        return suspendCoroutine { cont ->
            InterstitialAd.load(
                context,
                "OhvkRzV",
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        cont.resume(null)
                    }

                    override fun onAdLoaded(res: InterstitialAd) {
                        cont.resume(res)
                    }
                },
            )
        }
    }

    /**
     * Both branches fit the InterstitialAd return type because an AdManagerInterstitialAd is a
     * kind of InterstitialAd.
     */
    private suspend fun loadInterstitial(context: Context, source: String?) :InterstitialAd? {
        if (source == null) {
          return  loadDefaultInterstitial(context)
        } else {
           return  loadInterstitialById(context, source)
        }
    }

    private suspend fun showInterstitial(ad: InterstitialAd, activity: Activity): Boolean {
        // The coroutine stays suspended the whole time the ad is on screen, and resumes only
        // through the dismiss or show-failure callback.
        return suspendCoroutine { cont ->
            ad.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        cont.resume(true)
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        cont.resume(false)
                    }
                },
            )
            // The callback is set before show is called, so a dismissal or show failure is not
            // missed.
            ad.show(activity)
        }
    }
}
