/*
 * Only a contract with one suspending call; the optional source string goes to the implementation.
 */
package ads

/** Loads and shows a full-screen ad; true once the user has dismissed it. */
interface InterstitialDelegate {
    suspend fun loadAndShowInterstitial(source: String?): Boolean
}
