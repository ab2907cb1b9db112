package app.ads

import ads.AdInitializer
import ads.UmpConsent
import app.sync4.LaunchCountStore
import app.sync4.PurchaseStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Sequences the UMP consent request and exposes whether ads should be shown.
 */
internal class ConsentGate(
    private val ad: AdInitializer,
    private val ump: UmpConsent,
    private val launchPreference: LaunchCountStore,
    private val purchasePreference: PurchaseStore,
) {

    /**
     * Requests consent unless the user has purchased or the launch count is at most 1.
     */
    suspend fun requestConsentIfNeeded() {
        // Reads the current purchase value once instead of collecting, so a purchase made after
        // this point does not cancel the request.
        val purchased = purchasePreference.purchaseFlow.value
        if (purchased) return
        val launchCount = launchPreference.getLaunchCount()
        // Launch counts 0 and 1 skip consent, so the first launch never shows the consent form.
        if (launchCount <= 1) return
        ump.requestConsent()
    }

    /**
     * Emits true while ads are initialized and the user has not purchased.
     */
    fun shouldShowAdFlow(): Flow<Boolean> = combine(
        ad.shownState,
        purchasePreference.purchaseFlow,
    ) { isInitialized, hasPurchased ->
        !hasPurchased && isInitialized
    }
}
