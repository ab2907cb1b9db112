/*
 * Keeps a local copy of countries, their cities and the cities' static maps in step with a remote
 * source, for the language currently chosen in the app. refresh picks the path: a language change
 * forces a full download, while the same language first compares a stored sync time with the
 * remote one and stops with Cancellation.INSTANCE when they match. A full download replaces all
 * three tables in one transaction and keeps the local state of static maps. Only after that write
 * succeeds are the language and time saved, so a failed write leaves the old markers and the next
 * refresh tries again.
 */
package country.remote

import app.data.City
import app.data.Country
import app.data.StaticMap
import app.geo.Coordinate
import app.sync3.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locale.LanguageManager
import store.Cancellation
import store.Repository
import storage.sync.SyncCountryLanguageStore
import storage.sync.SyncCountryTimeStore

internal class TransitSyncRepositoryImpl(
    private val remote: CountryRemote,
    private val database: AppDatabase,
    private val languageManager: LanguageManager,
    private val preferenceTime: SyncCountryTimeStore,
    private val preferenceLanguage: SyncCountryLanguageStore
) : Repository(), CountryRepository {

    /**
     * With no saved time there is nothing to compare against, so the full list is fetched straight
     * away without the extra details request.
     */
    private suspend fun syncWithRemote(language: String) {
        val localTime = preferenceTime.getCountryTime()

        if (localTime == null) {
            storeSelection(language)
            return
        }

        val remoteTime = remote.fetchCountryDetails(language).getOrThrow()

        if (remoteTime == localTime) {
            // Equal times mean the stored data is current; throwing Cancellation.INSTANCE ends the
            // refresh without touching the database or the preferences.
            throw Cancellation.INSTANCE
        }

        storeSelection(language)
    }

    private suspend fun storeSelection(language: String) {
        val (response, time) = remote.fetchCountries(language).getOrThrow()

        database.writeInTransaction(response).getOrThrow()

        preferenceLanguage.saveCountryLanguage(language)
        preferenceTime.saveCountryTime(time)
    }

    /**
     * gps and sch arrive as integers, and only the value 1 becomes true; 0 or any other number
     * becomes false.
     */
    private fun createStopSync(
        item: CountryRemote.City,
        countryId: Int
    ) = City(
        item.id,
        countryId,
        item.key,
        item.name,
        item.gps == 1,
        item.sch == 1,
        item.currency,
        item.rCount,
        Coordinate.parse(item.map.center),
        item.map.zoom.toDouble(),
        item.map.bZoom,
        item.defaultLang,
        item.langs,
        item.tz
    )

    private fun createCountrySync(
        item: CountryRemote.Country
    ) = Country(
        item.id,
        item.key,
        item.feedbackMails,
        item.name
    )

    private fun createTransitCardSync(
        item: CountryRemote.StaticMap,
        stopId: Int,
        cache: MutableList<StaticMap>
    ): StaticMap {
        // The key joins the city id and the map id, so stopId 7 and map id 3 give "7_3", and the
        // same map id under two cities stays distinct.
        val id = "${stopId}_${item.id}"
        val cached = cache.firstOrNull { it.id == id }

        if (cached != null) {
            // Removing the match means each cached row is reused at most once and later lookups
            // scan a shorter list; with no match, path and syncTime stay null and isSelected is
            // false.
            cache.remove(cached)
        }

        return StaticMap(
            id,
            item.id,
            stopId,
            item.url,
            item.name,
            cached?.path,
            cached?.isSelected ?: false,
            cached?.syncTime
        )
    }

    private suspend fun AppDatabase.writeInTransaction(
        response: CountryRemote.Response
    ) = runCatching {
        withContext(Dispatchers.IO) {
            // Existing static maps are read before the tables are cleared, so the downloaded path,
            // selection and sync time carry over to maps that come back with the same id.
            val cachedTransitCards = staticMapQueries.list().executeAsList().toMutableList()

            transaction {
                cityQueries.deleteAll()
                countryQueries.deleteAll()
                staticMapQueries.deleteAll()

                response.countries.forEach { countryItem ->
                    countryQueries.insert(createCountrySync(countryItem))

                    countryItem.cities.forEach { cityItem ->
                        cityQueries.insert(createStopSync(cityItem, countryItem.id))

                        cityItem.staticMaps.forEach { staticMapItem ->
                            staticMapQueries.insert(
                                createTransitCardSync(
                                    item = staticMapItem,
                                    stopId = cityItem.id,
                                    cache = cachedTransitCards
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override suspend fun refresh() {
        val countryLanguage = languageManager.state.value.code
        val storedLanguage = preferenceLanguage.getCountryLanguage()

        if (countryLanguage == storedLanguage) {
            syncWithRemote(countryLanguage)
        } else {
            storeSelection(countryLanguage)
        }
    }
}
