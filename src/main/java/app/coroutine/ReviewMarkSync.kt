/*
 * Moves a legacy review flag over: true marks the review store as reviewed, false only drops the
 * key, and absent does nothing.
 */
package app.coroutine

import app.prefs.PrefsReader
import app.sync4.ReviewStore

internal class VerifyReviewMarkImpl internal constructor(
    private val storage: PrefsReader,
    private val reviewMarkPreference: ReviewStore,
) : SuspendCheck {

    override suspend fun invoke() {
        val verifyUserMark = storage.getBoolean("REVIEW_IS_MARK") ?: return
        if (verifyUserMark) reviewMarkPreference.markReviewed()
        storage.remove(key = "REVIEW_IS_MARK")
    }
}
