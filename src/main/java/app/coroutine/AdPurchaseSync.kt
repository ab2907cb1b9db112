/*
 * Moves the legacy ad-purchase flag into the purchase store: absent does nothing, true refreshes
 * the store, and once read the old key is removed either way.
 */
package app.coroutine

import app.prefs.PrefsReader
import app.sync4.PurchaseStore

internal class VerifyAdPurchaseImpl(
    private val storage: PrefsReader,
    private val adPurchasePreference: PurchaseStore,
) : SuspendTransform {

    override suspend fun invoke() {
        val isAdAlreadyPurchase = storage.getBoolean("KEY_AD_ALREADY_PURCHASE") ?: return
        if (isAdAlreadyPurchase) adPurchasePreference.refresh()
        storage.remove(key = "KEY_AD_ALREADY_PURCHASE")
    }

}
