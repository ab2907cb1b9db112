/*
 * Only a contract: showAd suspends, and shownState can be observed for readiness.
 */
package ads

import kotlinx.coroutines.flow.StateFlow

/** Starts the ad SDK once; [shownState] turns true when it is ready. */
interface AdInitializer {
    val shownState: StateFlow<Boolean>

    suspend fun showAd()
}
