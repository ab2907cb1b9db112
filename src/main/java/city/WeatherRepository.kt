/*
 * Keeps the locally stored city data in step with a remote source, picking a language and deciding
 * whether a full reload is needed. The saved language and the saved schedule time are compared in
 * turn; a mismatch or a missing value leads to getCity, which fetches everything and replaces all
 * four tables in one transaction before saving the new time and language. When nothing changed,
 * Cancellation is thrown instead of returning.
 */
package city

import app.data.City
import app.data.GetListIndex
import app.data.Place
import app.data.Route
import app.data.Stop
import app.data.Transport
import app.geo.Coordinate
import app.city.CityDataSource
import app.pages2.AppDatabase as Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locale.LanguageManager
import storage.sync.SyncCityLanguageStore
import storage.sync.SyncCityTimeStore
import store.BaseStore
import store.Cancellation

internal class WeatherRepository(
    private val remoteSource: CityRemote,
    private val database: Database,
    private val cityHolder: CityDataSource,
    private val languageManager: LanguageManager,
    private val timePreference: SyncCityTimeStore,
    private val languagePreference: SyncCityLanguageStore
) : BaseStore(), ForecastRepository {

    /**
     * Uses the UI locale only if the city offers it; a locale missing from city.langs falls back
     * to city.defaultLang.
     */
    private fun getLang(city: City): String {
        val locale = languageManager.state.value.code
        val language = if (locale in city.langs) locale else city.defaultLang
        return language
    }

    override suspend fun getForecast(): Boolean {
        val city = cityHolder.city.value ?: throw Throwable("Not found city")
        val lang = getLang(city)
        // No saved language means a first load, so the result is true.
        val savedLang = languagePreference.getCityLanguage() ?: return getCity(city, lang, true)
        // A language change forces a reload but reports false, since data already existed.
        if (savedLang != lang) return getCity(city, lang, false)
        return getCityByLang(city, lang)
    }

    private suspend fun getCityByLang(city: City, lang: String): Boolean {
        // A missing saved time is treated like a first load.
        val currentCityTime = timePreference.getCityTime() ?: return getCity(city, lang, true)
        // Only the schedule time is fetched here, and a network failure propagates through
        // getOrThrow.
        val remoteCityTime = remoteSource.fetchSchedule(city.key, lang).getOrThrow()
        if (remoteCityTime != currentCityTime) return getCity(city, lang, false)
        // The stored data is already up to date.
        throw Cancellation.INSTANCE
    }

    private suspend fun getCity(city: City, lang: String, isInit: Boolean): Boolean {
        val response = remoteSource.fetchCity(city.key, lang).getOrThrow()
        val transactionResult = database.replaceInDatabase(response.first)
        // Throwing here means the saved time and language are written only after the tables were
        // replaced.
        if (transactionResult.isFailure) throw transactionResult.exceptionOrNull()!!
        timePreference.saveCityTime(response.second)
        languagePreference.saveCityLanguage(lang)
        // The result is true only on the first-load paths.
        return isInit
    }

    private suspend fun Database.replaceInDatabase(local: CityRemote.Response): Result<Unit> {
        return try {
            // Runs on the IO dispatcher, and any exception from the transaction is turned into
            // Result.failure below.
            Result.success(withContext(Dispatchers.IO) {
                transaction {
                    // User-specific route filters and transport indices survive the replacement.
                    val filterRouteIds = routeQueries.selectFilterIds().executeAsList()
                    val transportIndices = transportQueries.getListIndex().executeAsList()

                    stopQueries.deleteAll()
                    placeQueries.deleteAll()
                    routeQueries.deleteAll()
                    transportQueries.deleteAll()

                    local.stops.map { it.toDayRow() }.forEach(stopQueries::upsert)
                    local.places.map { it.toCityRow() }.forEach(placeQueries::insert)
                    // A route keeps its filter flag when its id was in the saved filter list.
                    local.routes.map { it.toForecastRow(filterRouteIds) }.forEach(routeQueries::insertOrReplace)
                    local.transports.map { it.toHourRow(transportIndices) }.forEach(transportQueries::insert)
                }
            })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private fun CityRemote.Place.toCityRow() = Place(
        id,
        name,
        address,
        Coordinate.parse(position)
    )

	/**
	 * Integer flags become true only when equal to 1; agencies, calendars and scheme are stored as
	 * their toString text.
	 */
	private fun CityRemote.Route.toForecastRow(filterRouteIds: List<Int>) = Route(
        id,
        name,
        description,
        color,
        colorLine,
        distance,
        price,
        interval,
        workTime,
        days,
        agencies.toString(),
        transportId,
        calendars.toString(),
        containsGps == 1,
        containsSch == 1,
        nightRoute == 1,
        circleRoute == 1,
        disabled == 1,
        speed,
        scheme.toString(),
        id in filterRouteIds
	)

    private fun CityRemote.Stop.toDayRow() = Stop(
		id,
		name,
		Coordinate.parse(position),
		routes
	)

    /**
     * A saved userIndex for the same transport id wins over the remote index.
     */
    private fun CityRemote.Transport.toHourRow(transportIndices: List<GetListIndex>) = Transport(
		id,
		name,
		key,
		color,
		transportIndices.find { it.id == id }?.userIndex ?: index,
		speed,
        isSuburban == 1
    )
}
