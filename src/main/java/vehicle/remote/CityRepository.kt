/*
 * Turns the selected-city flow into session addresses. Null cities are skipped, a city without gps
 * maps to null, and a key repeated in a row is dropped. transformLatest emits one address per new
 * key and nothing for null, so switching to a city without gps emits nothing.
 */
package vehicle.remote

import app.city.CityDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * The address of the city's vehicle positions session, for cities that have live vehicles (gps).
 * The setting "transit.gps" (a system property) points it at another server.
 */
class CityRepository(private val source: CityDataSource) {
    fun urls(): Flow<String> = source.city
        .filterNotNull()
        .map { city -> city.key.takeIf { city.gps } }
        .distinctUntilChanged()
        .transformLatest { key ->
            if (key != null) emit(System.getProperty("transit.gps", "https://gps.transit.example") + "/stream/" + key + "?" + VehicleRequest.body())
        }
}
