/*
 * Carries a legacy launch count into the launch-count store and then deletes the old key, so a
 * second run finds nothing and returns early.
 */
package app.coroutine

import app.prefs.PrefsReader
import app.sync4.LaunchCountStore

internal class VerifyUserCountImpl internal constructor(
    private val storage: PrefsReader,
    private val reviewCountPreference: LaunchCountStore,
) : SuspendLookup {

    override suspend fun invoke() {
        val verifyUserCount = storage.getInt("REVIEW_APP_STATED_COUNT") ?: return
        reviewCountPreference.setLaunchCount(verifyUserCount)
        storage.remove(key = "REVIEW_APP_STATED_COUNT")
    }
}
