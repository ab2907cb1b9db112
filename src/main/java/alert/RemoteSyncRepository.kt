/*
 * Copies the selected city's alerts from a remote service into the local alert table. It skips the
 * full download when the stored feed time matches the remote one. refresh reads the city key,
 * refreshIfChangedEntries compares the times, and fetchAndStoreEntries downloads the alerts,
 * writes them and then saves the new time. Review flags on existing rows carry over to the
 * replacement rows.
 */
package alert

import app.alert.AlertEntity
import app.alert.AlertPeriod
import app.city.CityDataSource
import app.data.Alert
import app.data.AlertQueries
import app.pages2.AppDatabase
import kotlinx.datetime.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.sync.SyncAlertStore

class RemoteSyncRepository(
    private val holder: CityDataSource,
    private val remote: AlertService,
    private val database: AppDatabase,
    private val preferenceTime: SyncAlertStore,
) {
    /**
     * Does nothing when no city is selected, and runCatching swallows any failure from the remote
     * calls.
     */
    suspend fun refresh() {
        val key = holder.city.value?.key ?: return
        runCatching { refreshIfChangedEntries(key) }
    }

    private suspend fun refreshIfChangedEntries(key: String) {
        val currentPreferenceTimes = preferenceTime.alertTime
        // With no stored time there is nothing to compare, so the alerts are downloaded straight
        // away.
        if (currentPreferenceTimes == null) {
            fetchAndStoreEntries(key)
            return
        }

        val fetchedAt = remote.fetchFeed(key).getOrThrow()
        // Equal times mean the remote feed is unchanged, so the download is skipped.
        if (fetchedAt == currentPreferenceTimes) return
        fetchAndStoreEntries(key)
    }

    private suspend fun fetchAndStoreEntries(key: String) {
        val (alertFeed, alertTime) = remote.fetchAlerts(key).getOrThrow()
        writeEntries(database.alertQueries, alertFeed)
        // Reached only after fetchAlerts succeeds, so a failed download leaves the old time and is
        // retried on the next refresh.
        preferenceTime.saveAlertTime(alertTime)
    }

    private suspend fun writeEntries(
        queries: AlertQueries,
        alertFeed: List<AlertService.Alert>,
    ): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            queries.transaction(noEnclosing = false) {
                // Old rows are read before deleteAll so their review flags survive, and the
                // transaction commits the delete and inserts together.
                val alerts = queries.selectAll().executeAsList()
                queries.deleteAll()
                alertFeed.map { it.toEntryRecord(alerts) }
                    .forEach(queries::insertOrReplace)
            }
        }
    }

    private fun AlertService.Alert.toEntryRecord(alerts: List<app.data.Alert>): Alert {
        // An alert with no earlier row of the same id, or an entity with no match on type and
        // value, gets review false.
        val previous = alerts.firstOrNull { it.id == id }
        val periods = activePeriods.map { it.toTimeRange() }
        val entities = informedEntities.values.map { it.toEntity(previous?.entities) }
        return Alert(
            id,
            periods,
            entities,
            cause,
            effect,
            header,
            description,
            url,
            previous?.review ?: false,
        )
    }

    private fun AlertService.Entity.toEntity(alertEntities: List<AlertEntity>?) = AlertEntity(
        name,
        key,
        value,
        alertEntities?.firstOrNull { it.type == key && it.value == value }?.review ?: false,
    )

    /**
     * Remote bounds are epoch seconds.
     */
    private fun AlertService.Period.toTimeRange() = AlertPeriod(
        Instant.fromEpochSeconds(fromPosix),
        Instant.fromEpochSeconds(toPosix),
    )
}
