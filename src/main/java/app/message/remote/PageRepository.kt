/*
 * Syncs the stored message pages for the current city with a remote source, and skips the download
 * when the remote sync time equals the stored one. refresh starts the check, refreshCity fetches
 * and stores, and writePages replaces every row in one transaction while mergePage keeps each
 * message's local review flag.
 */
package app.message.remote

import app.city.CityDataSource
import app.data.Message
import app.data.MessageQueries
import app.pages2.AppDatabase as PageDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import storage.sync.SyncMessageTimeStore

class PageRepository(
    private val remote: MessageRemote,
    private val database: PageDatabase,
    private val cityHolder: CityDataSource,
    private val preferenceTime: SyncMessageTimeStore
) {

    suspend fun refresh() {
        // With no city selected this returns without work, and runCatching swallows any fetch or
        // write failure, so callers never see an error.
        val city = cityHolder.city.value?.key ?: return
        runCatching {
            refreshIfChanged(city)
        }
    }

    private suspend fun refreshIfChanged(city: String) {
        val localTime = preferenceTime.getMessageTime()
        if (localTime == null) {
            // No stored sync time yet: full import
            refreshCity(city)
            return
        }

        val remoteSyncTime = remote.fetchMessageResult(city).getOrThrow()
        if (remoteSyncTime == localTime) return

        refreshCity(city)
    }

    private suspend fun refreshCity(city: String) {

        val (pageList, syncTime) = remote.fetchMessages(city).getOrThrow()

        val pageQueries = database.messageQueries

        writePages(pageQueries, pageList).getOrThrow()
        // The time is saved only after the write succeeds, so a failed write keeps the old time
        // and the next refresh tries again.
        preferenceTime.saveMessageTime(syncTime)

    }

    private suspend fun writePages(
        pageQueries: MessageQueries,
        pageList: List<MessageRemote.Message>
    ): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            pageQueries.transaction {
                // The current rows are read before deleteAll so that their review flags can be
                // carried over.
                val currentLocal = pageQueries.list().executeAsList()

                pageQueries.deleteAll()

                pageList.map { remote ->
                    mergePage(remote, currentLocal)
                }.forEach { local ->
                    pageQueries.insert(local)
                }
            }
        }
    }

    private fun mergePage(remote: MessageRemote.Message, local: List<Message>): Message {

        // A remote id with no local match gets review false, so a new message starts unreviewed.
        val localMessage = local.firstOrNull { it.id == remote.id }

        return Message(
            remote.id,
            Instant.fromEpochSeconds(remote.activePeriod.fromPosix),
            Instant.fromEpochSeconds(remote.activePeriod.toPosix),
            remote.header,
            remote.description,
            remote.url,
            localMessage?.review ?: false,
        )
    }
}
