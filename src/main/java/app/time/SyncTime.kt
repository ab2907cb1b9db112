package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** A moment as the synced data is checked against it. */
typealias SyncTime = Instant

/** The current moment. */
object SyncTimeProvider {
    fun get(): SyncTime = Clock.System.now()
}
