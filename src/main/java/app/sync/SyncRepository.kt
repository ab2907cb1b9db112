/*
 * Runs a two-way sync between local stores and a remote service, choosing the direction by
 * comparing the remote sync time with the locally stored one. saveItem reads the token, raises the
 * syncing flag, then either downloads the remote package into settings and the database or uploads
 * a package gathered from the local stores. After either direction, both time stores receive the
 * same time. loadItem only emits an event to subscribers of syncEventFlow.
 */
package app.sync

import app.sync3.AppDatabase
import app.sync4.RemoteTimeSync
import app.sync4.SyncTimeStore
import app.sync4.TokenSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class SyncRepository(
    private val remote: SyncRemote,
    private val database: AppDatabase,
    private val transitManager: StopEntryStore,
    private val bankCardsManager: CalendarRepository,
    private val favoriteManager: OfflineSync,
    private val preferenceManager: SettingsSync,
    private val preferenceToken: TokenSync,
    private val preferenceLocalTime: SyncTimeStore,
    private val preferenceRemoteTime: RemoteTimeSync,
) : Gateway {

    /**
     * True only while saveItem is running; exposed read-only as syncingStateFlow.
     */
    private val syncingState = MutableStateFlow(value = false)

    private val syncEvents = MutableSharedFlow<Unit>()

    override val syncingStateFlow = syncingState.asStateFlow()

    override val syncEventFlow = syncEvents.asSharedFlow()

    override suspend fun loadItem() {
        syncEvents.emit(Unit)
    }

    override suspend fun saveItem(): Result<Unit> {
        // With no token the sync is skipped and reported as success, and the syncing flag is never
        // raised.
        val token = preferenceToken.tokenFlow.value
            ?: return Result.success(Unit)

        syncingState.emit(true)

        // Any thrown failure, including getOrThrow on a failed remote Result, ends up in the
        // returned Result, and the flag is still lowered afterwards.
        val result: Result<Unit> = runCatching {
            val localTime = preferenceLocalTime.syncTimeFlow.value

            // Newer remote data is downloaded, newer local data is uploaded.
            when (val remoteTime = remote.fetchSettings(token).getOrThrow()) {
                // No remote time means nothing is stored remotely yet, so local data is uploaded.
                null -> updatePreference(token = token)
                else -> when {
                    localTime == null -> syncPreference(token = token)
                    // For example, remote 200 against local 150 downloads; equal times match no
                    // branch, so nothing is transferred.
                    remoteTime > localTime -> syncPreference(token = token)
                    remoteTime < localTime -> updatePreference(token = token)
                }
            }
        }

        syncingState.emit(false)

        return result
    }

    private suspend fun syncPreference(token: String) {
        val (time, pkg) = remote.fetchPackage(token).getOrThrow()

        preferenceManager.saveSettings(pkg.settings)

        // The three replacements share one database transaction, while settings are saved before
        // it and outside it.
        withContext(Dispatchers.IO) {
            database.transaction {
                bankCardsManager.replace(pkg.bankCards)
                favoriteManager.replaceAll(pkg.favourites)
                transitManager.saveAll(pkg.travelCards)
            }
        }

        // Both stores receive the package time, so the next comparison finds them equal.
        preferenceLocalTime.saveSyncTime(time)
        preferenceRemoteTime.saveRemoteTime(time)
    }

    private suspend fun updatePreference(token: String) {
        val pkg = withContext(Dispatchers.IO) {
            fetchAll()
        }
        remote.savePackage(token, pkg).getOrThrow()

        // The time is read back from the server after the upload; if it is null, the stored times
        // stay unchanged.
        val time = remote.fetchSettings(token).getOrThrow() ?: return

        preferenceLocalTime.saveSyncTime(time)
        preferenceRemoteTime.saveRemoteTime(time)
    }

    /**
     * The four loads run concurrently; coroutineScope waits for all of them, and a failure in one
     * cancels the rest.
     */
    private suspend fun fetchAll(): SyncRemote.Package = coroutineScope {
        val settings = async {
            preferenceManager.buildSettings()
        }
        val favourites = async {
            favoriteManager.fetchAll()
        }
        val bankCards = async {
            bankCardsManager.load()
        }
        val travelCards = async {
            transitManager.loadAll()
        }
        SyncRemote.Package(
            settings = settings.await(),
            bankCards = bankCards.await(),
            travelCards = travelCards.await(),
            favourites = favourites.await()
        )
    }
}
