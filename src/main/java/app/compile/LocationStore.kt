/*
 * Stores an optional start and finish location as preference entries and returns them on a later
 * load. Each location uses three keys: latitude and longitude saved as the raw bits of their
 * doubles in long entries, and an optional name. Saving writes or clears both sides in parallel
 * coroutines. Loading reads both sides in parallel on the IO dispatcher and removes their keys
 * after reading.
 */
package app.compile

import app.geo.Coordinate
import app.geo.NamedLocation
import app.prefs.PrefsReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class LocationStore(
    private val storage: PrefsReader,
) {

    /**
     * A null location clears all three start keys, so no earlier value is left behind.
     */
    private suspend fun saveStartLocation(namedLocation: NamedLocation?) {
        if (namedLocation == null) {
            storage.remove(KEY_START_LAT)
            storage.remove(KEY_START_LNG)
            storage.remove(KEY_START_NAME)
            return
        }

        // toRawBits keeps the exact double, so 51.5 comes back unchanged through Double.fromBits.
        storage.setLong(KEY_START_LAT, namedLocation.location.lat.toRawBits())
        storage.setLong(KEY_START_LNG, namedLocation.location.lon.toRawBits())
        // With no name, the old name key is removed, so an earlier name is not paired with the new
        // coordinates.
        namedLocation.name
            ?.let { storage.setString(KEY_START_NAME, it) }
            ?: storage.remove(KEY_START_NAME)
    }

    // Reading the stored start location also clears it.
    private suspend fun loadStartLocation(): NamedLocation? {
        val lat = storage.getLong(KEY_START_LAT)?.let { Double.fromBits(it.toLong()) }
        val lng = storage.getLong(KEY_START_LNG)?.let { Double.fromBits(it.toLong()) }
        val name = storage.getString(KEY_START_NAME)
        // A location is built only when both coordinates are present; a name alone or a single
        // coordinate gives null.
        val location = lat?.let { fLat ->
            lng?.let { fLng ->
                NamedLocation(Coordinate(fLat, fLng), name)
            }
        }
        // Keys are removed even when no location was built, so partial leftovers are cleared too.
        storage.remove(KEY_START_LAT)
        storage.remove(KEY_START_LNG)
        storage.remove(KEY_START_NAME)
        return location
    }

    private suspend fun saveFinishLocation(namedLocation: NamedLocation?) {
        if (namedLocation == null) {
            storage.remove(KEY_FINISH_LAT)
            storage.remove(KEY_FINISH_LNG)
            storage.remove(KEY_FINISH_NAME)
            return
        }

        storage.setLong(KEY_FINISH_LAT, namedLocation.location.lat.toRawBits())
        storage.setLong(KEY_FINISH_LNG, namedLocation.location.lon.toRawBits())
        namedLocation.name
            ?.let { storage.setString(KEY_FINISH_NAME, it) }
            ?: storage.remove(KEY_FINISH_NAME)
    }

    // Reading the stored finish location also clears it.
    private suspend fun loadFinishLocation(): NamedLocation? {
        val lat = storage.getLong(KEY_FINISH_LAT)?.let { Double.fromBits(it.toLong()) }
        val lng = storage.getLong(KEY_FINISH_LNG)?.let { Double.fromBits(it.toLong()) }
        val name = storage.getString(KEY_FINISH_NAME)
        val location = lat?.let { fLat ->
            lng?.let { fLng ->
                NamedLocation(Coordinate(fLat, fLng), name)
            }
        }
        storage.remove(KEY_FINISH_LAT)
        storage.remove(KEY_FINISH_LNG)
        storage.remove(KEY_FINISH_NAME)
        return location
    }

    /**
     * Both reads run concurrently on Dispatchers.IO; the result is (start, finish), and either
     * side may be null.
     */
    suspend fun loadLocations(): Pair<NamedLocation?, NamedLocation?> = coroutineScope {
        val start = async(Dispatchers.IO) { loadStartLocation() }
        val finish = async(Dispatchers.IO) { loadFinishLocation() }
        start.await() to finish.await()
    }

    /**
     * Both saves run concurrently in the caller's context, and the call returns only after both
     * finish.
     */
    suspend fun saveLocations(
        start: NamedLocation?,
        finish: NamedLocation?,
    ) {
        coroutineScope {
            listOf(
                launch { saveStartLocation(start) },
                launch { saveFinishLocation(finish) },
            ).joinAll()
        }
    }

    /**
     * Each side has its own keys, so start and finish entries never overwrite each other.
     */
    private companion object {
        const val KEY_START_LAT = "compile_start_lat"
        const val KEY_START_LNG = "compile_start_lng"
        const val KEY_START_NAME = "compile_start_name"
        const val KEY_FINISH_LAT = "compile_finish_lat"
        const val KEY_FINISH_LNG = "compile_finish_lng"
        const val KEY_FINISH_NAME = "compile_finish_name"
    }
}
