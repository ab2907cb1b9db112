/*
 * Declares a single suspending fetch that callers await for its Boolean outcome.
 */
package city

/** A city's data (routes, stops, transports, places) kept from the CDN; true on its first load. */
interface ForecastRepository {
    suspend fun getForecast(): Boolean
}
