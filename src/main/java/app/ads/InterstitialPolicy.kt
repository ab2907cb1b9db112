package app.ads

import ads.AdInitializer
import ads.InterstitialDelegate
import app.sync4.InterstitialStore
import app.sync4.PurchaseStore
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import remoteconfig.RemoteConfigSource

/**
 * Decides whether an interstitial may be shown and, if so, shows it through
 * the interstitial delegate.
 */
internal class InterstitialPolicy(
    private val config: RemoteConfigSource,
    private val adInitializer: AdInitializer,
    private val interstitialDelegate: InterstitialDelegate,
    private val timePreference: InterstitialStore,
    private val purchasePreference: PurchaseStore,
) {
    private val mutex = Mutex()

    // State: starts unset, recorded on first eligibility check.
    private var lastShownTime: Instant? = null

    // ── Internal helpers ──────────────────────────────────────────────────────

    private fun resolveLastShown(now: Instant): Instant {
        val ref = lastShownTime
        // The first check only records now and returns it, so that check always fails the offset
        // and the offset window starts at the first attempt.
        if (ref == null) lastShownTime = now
        return ref ?: now
    }

    private fun isEligible(): Boolean {
        val now = Clock.System.now()
        return isPastInterstitialOffset(now) && isPastCooldown(now)
    }

    /** True if no interstitial time is stored or more than 10 minutes have passed since it. */
    private fun isPastCooldown(now: Instant): Boolean {
        // No stored time means no interstitial has been recorded yet, so the cooldown does not
        // apply.
        val persisted = timePreference.getInterstitialTime() ?: return true
        val min = 10.toDuration(DurationUnit.MINUTES)
        // Strictly after: at exactly persisted + 10 minutes this is still false.
        return !(now <= persisted.plus(min))
    }

    /** True if more than `interstitial_offset` seconds (default 35) have passed since the reference time. */
    private fun isPastInterstitialOffset(now: Instant): Boolean {
        val t0 = resolveLastShown(now)
        // With the default 35 and a reference of 12:00:00, the first eligible moment is after
        // 12:00:35.
        val offset = config.getInt("interstitial_offset") ?: 35
        val threshold = t0.plus(offset.toDuration(DurationUnit.SECONDS))
        return now > threshold
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Sets the reference time for the interstitial offset to now.
     */
    fun recordShowTime() {
        lastShownTime = Clock.System.now()
    }

    /**
     * Shows an interstitial if all policy checks pass:
     * 1. Not purchased
     * 2. Ads have been initialized
     * 3. Past `interstitial_offset` seconds since the reference time
     * 4. Past the 10 minute cooldown since the stored interstitial time
     *
     * After a successful show the current time is stored. Runs under a mutex
     * so only one attempt is in progress at a time.
     */
    suspend fun tryShow() = mutex.withLock {
        // Cheap state checks come first, so isEligible, which may set lastShownTime, runs only
        // when ads could actually be shown.
        if (purchasePreference.purchaseFlow.value) return@withLock
        if (!adInitializer.shownState.value) return@withLock
        if (!isEligible()) return@withLock

        // A null source falls back to the default interstitial unit in the delegate.
        val source = config.getString("interstitial_source")
        val success = interstitialDelegate.loadAndShowInterstitial(source)
        // Only a dismissed ad starts the cooldown; failed loads or shows leave it unchanged so a
        // retry is possible.
        if (success) {
            timePreference.setInterstitialTime(Clock.System.now())
        }
    }
}
